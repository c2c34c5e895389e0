/*
 * Stand-in for the platform module org.zenritec.commons (not available here): holds the current
 * WebFlux request for the thread that handles it, for ReactiveRequests.
 */
package org.zenritec.commons.util.web;

import org.springframework.core.Ordered;
import org.springframework.core.io.buffer.DataBuffer;
import org.springframework.http.server.reactive.ServerHttpRequest;
import org.springframework.http.server.reactive.ServerHttpRequestDecorator;
import org.springframework.web.server.ServerWebExchange;
import org.springframework.web.server.WebFilter;
import org.springframework.web.server.WebFilterChain;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

/**
 * Sets the request when the chain starts and again on the thread that reads its body, and clears it
 * when the exchange ends.
 */
public class CurrentRequestWebFilter implements WebFilter, Ordered {

    @Override
    public Mono<Void> filter(ServerWebExchange exchange, WebFilterChain chain) {
        ServerHttpRequest request = new ServerHttpRequestDecorator(exchange.getRequest()) {
            @Override
            public Flux<DataBuffer> getBody() {
                return super.getBody().doOnEach(signal -> ReactiveRequests.CURRENT_REQUEST.set(this));
            }
        };
        return Mono.defer(() -> {
            ReactiveRequests.CURRENT_REQUEST.set(request);
            return chain.filter(exchange.mutate().request(request).build());
        }).doFinally(signal -> ReactiveRequests.CURRENT_REQUEST.remove());
    }

    @Override
    public int getOrder() {
        return Ordered.HIGHEST_PRECEDENCE;
    }
}
