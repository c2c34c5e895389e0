/*
 * Carries request details from a request aspect into the log. RequestLogAspect builds its request
 * line from method and URI, so method GET and URI /users give "===> GET: /users", and it prints
 * headers only from level HEADERS on.
 */
package org.zenritec.log.model;

import java.util.Map;

/**
 * API请求信息: the details of one request that logs take. Setters return this so calls can be chained.
 */
public class ApiRequestInfo {

    /**
     * 请求方式
     */
    private String method;
    /**
     * 请求IP地址
     */
    private String remoteIp;
    /**
     * 请求URI
     */
    private String requestUri;
    /**
     * 用户代理
     */
    private String userAgent;
    /**
     * 请求参数
     */
    private String params;
    /**
     * 请求头, the first value of each
     */
    private Map<String, String> headers;

    public String getMethod() {
        return method;
    }

    public ApiRequestInfo setMethod(String method) {
        this.method = method;
        return this;
    }

    public String getRemoteIp() {
        return remoteIp;
    }

    public ApiRequestInfo setRemoteIp(String remoteIp) {
        this.remoteIp = remoteIp;
        return this;
    }

    public String getRequestUri() {
        return requestUri;
    }

    /**
     * The URI joins the method in both the request and the response lines of RequestLogAspect.
     */
    public ApiRequestInfo setRequestUri(String requestUri) {
        this.requestUri = requestUri;
        return this;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public ApiRequestInfo setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    public String getParams() {
        return params;
    }

    public ApiRequestInfo setParams(String params) {
        this.params = params;
        return this;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * Stores the map as given. RequestLogAspect skips headers when the map is null and prints them
     * in the map's own iteration order.
     */
    public ApiRequestInfo setHeaders(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }
}
