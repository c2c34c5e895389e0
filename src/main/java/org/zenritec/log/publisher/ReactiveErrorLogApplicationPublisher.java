/*
 * Overrides appendLog from ErrorLogApplicationPublisher to fill a LogError from the current
 * reactive request. ReactiveLogUtil copies the IP, agent, URI, method, body, tenant and user.
 */
package org.zenritec.log.publisher;

import org.springframework.http.server.reactive.ServerHttpRequest;
import org.zenritec.commons.util.web.ReactiveRequests;
import org.zenritec.log.model.entity.LogError;
import org.zenritec.log.util.ReactiveLogUtil;

@SuppressWarnings({"ALL"})
public class ReactiveErrorLogApplicationPublisher extends ErrorLogApplicationPublisher {

    @Override
    protected void appendLog(LogError logError) {
        ServerHttpRequest request = ReactiveRequests.getCurrentHttpRequest();
        ReactiveLogUtil.addRequestInfoToLog(request, logError);
    }
}
