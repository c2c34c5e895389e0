/*
 * Stand-in for the platform module org.zenritec.commons (not available here): WebFlux request
 * helpers. The current request is the one CurrentRequestWebFilter holds for the handling thread.
 */
package org.zenritec.commons.util.web;

import java.net.InetSocketAddress;

import org.springframework.http.server.reactive.ServerHttpRequest;
import org.springframework.util.StringUtils;

/**
 * WebFlux request helpers; the current request is null outside a WebFlux request.
 */
public class ReactiveRequests {

    static final ThreadLocal<ServerHttpRequest> CURRENT_REQUEST = new ThreadLocal<>();

    public static ServerHttpRequest getCurrentHttpRequest() {
        return CURRENT_REQUEST.get();
    }

    public static String getCurrentRequestUriPath() {
        ServerHttpRequest request = getCurrentHttpRequest();
        return null == request ? null : getRequestUriPath(request);
    }

    /**
     * The first address of X-Forwarded-For, else the remote address.
     */
    public static String getIpAddress(ServerHttpRequest request) {
        String forwarded = request.getHeaders().getFirst("X-Forwarded-For");
        if (StringUtils.hasText(forwarded)) {
            return forwarded.split(",")[0].trim();
        }
        InetSocketAddress remoteAddress = request.getRemoteAddress();
        return null == remoteAddress ? null : remoteAddress.getAddress().getHostAddress();
    }

    public static String getUserAgent(ServerHttpRequest request) {
        return request.getHeaders().getFirst("User-Agent");
    }

    public static String getRequestUriPath(ServerHttpRequest request) {
        return request.getURI().getPath();
    }

    /**
     * The raw query string; null when there is none. The body is left unread.
     */
    public static String getRequestContent(ServerHttpRequest request) {
        return request.getURI().getRawQuery();
    }
}
