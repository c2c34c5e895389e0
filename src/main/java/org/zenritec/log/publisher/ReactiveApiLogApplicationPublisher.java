/*
 * Reactive API log publisher whose appendLog hook takes the current ServerHttpRequest from
 * ReactiveRequests. It then has ReactiveLogUtil copy that request's data into the LogApi record.
 */
package org.zenritec.log.publisher;

import org.springframework.http.server.reactive.ServerHttpRequest;
import org.zenritec.commons.util.web.ReactiveRequests;
import org.zenritec.log.model.entity.LogApi;
import org.zenritec.log.util.ReactiveLogUtil;

@SuppressWarnings({"ALL"})
public class ReactiveApiLogApplicationPublisher extends ApiLogApplicationPublisher {

    @Override
    protected void appendLog(LogApi logApi) {
        ServerHttpRequest request = ReactiveRequests.getCurrentHttpRequest();
        ReactiveLogUtil.addRequestInfoToLog(request, logApi);
    }
}
