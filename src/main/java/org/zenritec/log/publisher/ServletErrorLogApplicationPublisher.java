/*
 * Overrides appendLog from ErrorLogApplicationPublisher to fill a LogError from the current
 * servlet request. ServletLogUtil copies the request's IP, agent, URI, method, body, tenant and
 * user.
 */
package org.zenritec.log.publisher;

import javax.servlet.http.HttpServletRequest;

import org.zenritec.commons.util.web.ServletRequests;
import org.zenritec.log.model.entity.LogError;
import org.zenritec.log.util.ServletLogUtil;

@SuppressWarnings({"ALL"})
public class ServletErrorLogApplicationPublisher extends ErrorLogApplicationPublisher {

    @Override
    protected void appendLog(LogError logError) {
        HttpServletRequest request = ServletRequests.getRequest();
        ServletLogUtil.addRequestInfoToLog(request, logError);
    }
}
