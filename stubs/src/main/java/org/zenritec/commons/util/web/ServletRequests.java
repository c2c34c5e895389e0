/*
 * Stand-in for the platform module org.zenritec.commons (not available here): servlet request
 * helpers, computed from the request that Spring MVC binds to the current thread.
 */
package org.zenritec.commons.util.web;

import javax.servlet.http.HttpServletRequest;

import org.springframework.util.StringUtils;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Servlet request helpers; the current request is null outside a servlet request.
 */
public class ServletRequests {

    public static HttpServletRequest getRequest() {
        if (RequestContextHolder.getRequestAttributes() instanceof ServletRequestAttributes) {
            return ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getRequest();
        }
        return null;
    }

    public static HttpServletRequest getCurrentHttpRequest() {
        return getRequest();
    }

    public static String getCurrentRequestUriPath() {
        HttpServletRequest request = getRequest();
        return null == request ? null : getRequestUriPath(request);
    }

    /**
     * The first address of X-Forwarded-For, else the remote address.
     */
    public static String getRequestIpAddress(HttpServletRequest request) {
        String forwarded = request.getHeader("X-Forwarded-For");
        if (StringUtils.hasText(forwarded)) {
            return forwarded.split(",")[0].trim();
        }
        return request.getRemoteAddr();
    }

    public static String getUserAgent(HttpServletRequest request) {
        return request.getHeader("User-Agent");
    }

    public static String getRequestUriPath(HttpServletRequest request) {
        return request.getRequestURI();
    }

    /**
     * The query string; null when there is none. The body is left unread.
     */
    public static String getRequestContent(HttpServletRequest request) {
        return request.getQueryString();
    }
}
