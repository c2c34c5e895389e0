/*
 * Overrides appendLog from UsualLogApplicationPublisher to fill a LogUsual from the current
 * servlet request. ServletLogUtil copies the request's IP, agent, URI, method, body, tenant and
 * user.
 */
package org.zenritec.log.publisher;

import javax.servlet.http.HttpServletRequest;

import org.zenritec.commons.util.web.ServletRequests;
import org.zenritec.log.model.entity.LogUsual;
import org.zenritec.log.util.ServletLogUtil;

@SuppressWarnings({"ALL"})
public class ServletUsualLogApplicationPublisher extends UsualLogApplicationPublisher {

    @Override
    protected void appendLog(LogUsual logUsual) {
        HttpServletRequest request = ServletRequests.getRequest();
        ServletLogUtil.addRequestInfoToLog(request, logUsual);
    }

}
