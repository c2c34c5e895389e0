/*
 * Servlet API log publisher whose appendLog hook fetches the request from
 * ServletRequests.getRequest. It then has ServletLogUtil copy that request's data into the LogApi
 * record.
 */
package org.zenritec.log.publisher;

import javax.servlet.http.HttpServletRequest;

import org.zenritec.commons.util.web.ServletRequests;
import org.zenritec.log.model.entity.LogApi;
import org.zenritec.log.util.ServletLogUtil;

@SuppressWarnings({"ALL"})
public class ServletApiLogApplicationPublisher extends ApiLogApplicationPublisher {

    @Override
    protected void appendLog(LogApi logApi) {
        HttpServletRequest request = ServletRequests.getRequest();
        ServletLogUtil.addRequestInfoToLog(request, logApi);
    }
}
