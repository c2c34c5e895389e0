/*
 * Overrides appendLog from UsualLogApplicationPublisher to fill a LogUsual from the current
 * reactive request. ReactiveLogUtil copies the IP, agent, URI, method, body, tenant and user.
 */
package org.zenritec.log.publisher;

import org.springframework.http.server.reactive.ServerHttpRequest;
import org.zenritec.commons.util.web.ReactiveRequests;
import org.zenritec.log.model.entity.LogUsual;
import org.zenritec.log.util.ReactiveLogUtil;

@SuppressWarnings({"ALL"})
public class ReactiveUsualLogApplicationPublisher extends UsualLogApplicationPublisher {

    @Override
    protected void appendLog(LogUsual logUsual) {
        ServerHttpRequest request = ReactiveRequests.getCurrentHttpRequest();
        ReactiveLogUtil.addRequestInfoToLog(request, logUsual);
    }
}
