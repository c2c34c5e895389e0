/*
 * WebFlux versions of the log helpers, which read straight from a ServerHttpRequest rather than an
 * ApiRequestInfo. addRequestInfoToLog copies the IP, user agent, URI path, HTTP method and body
 * into an AbstractLog. It also sets the tenant and user account from a SecurityAuthOperations
 * bean, either the one LogUtil looked up or one passed in. getApiRequestInfo builds an
 * ApiRequestInfo snapshot that includes headers, and getCurrentApiRequestInfo applies it to the
 * request that ReactiveRequests reports as current.
 */
package org.zenritec.log.util;

import java.util.Map;

import org.springframework.http.HttpHeaders;
import org.springframework.http.server.reactive.ServerHttpRequest;
import org.zenritec.commons.util.Func;
import org.zenritec.commons.util.web.ReactiveRequests;
import org.zenritec.log.model.AbstractLog;
import org.zenritec.log.model.ApiRequestInfo;
import org.zenritec.sdk.toolkit.util.collection.CollUtil;
import org.zenritec.sdk.toolkit.util.lang.ObjUtil;
import org.zenritec.security.SecurityAuthOperations;

/**
 * <p>
 *  基于Reactive的日志工具类
 * <p/>
 *
 */
@SuppressWarnings({"ALL"})
public abstract class ReactiveLogUtil extends LogUtil {


    /**
     * 添加请求信息到日志中
     *
     * @param abstractLog 日志封装实体
     * @param request     请求实体
     */
    public static void addRequestInfoToLog(ServerHttpRequest request, AbstractLog abstractLog) {

        // The request must pass ObjUtil.isNotEmptyObject and the log must be non-null, otherwise
        // nothing is written.
        if (ObjUtil.isNotEmptyObject(request) && null != abstractLog) {
            if (null != securityAuthOperations) {
                abstractLog.setTenantId(Func.toStrWithEmpty(securityAuthOperations.getTenantId(), "000000"));
            }
            abstractLog.setRemoteIp(ReactiveRequests.getIpAddress(request));
            abstractLog.setUserAgent(ReactiveRequests.getUserAgent(request));
            abstractLog.setRequestUri(ReactiveRequests.getRequestUriPath(request));
            // The method is stored by its enum name, e.g. GET.
            abstractLog.setMethod(request.getMethod().name());
            abstractLog.setParams(ReactiveRequests.getRequestContent(request));
            if (null != securityAuthOperations) {
                // The account is resolved from this request, whereas the LogUtil overload calls
                // getUserAccount with no argument.
                abstractLog.setCreateBy(securityAuthOperations.getUserAccount(request));
            }
        }

    }

    // Same as the two-argument form, except that the caller's bean shadows the inherited static
    // field. A null bean therefore skips the tenant and creator fields.
    public static void addRequestInfoToLog(ServerHttpRequest request, AbstractLog abstractLog, SecurityAuthOperations securityAuthOperations) {

        if (ObjUtil.isNotEmptyObject(request) && null != abstractLog) {
            if (null != securityAuthOperations) {
                abstractLog.setTenantId(Func.toStrWithEmpty(securityAuthOperations.getTenantId(), "000000"));
            }
            abstractLog.setRemoteIp(ReactiveRequests.getIpAddress(request));
            abstractLog.setUserAgent(ReactiveRequests.getUserAgent(request));
            abstractLog.setRequestUri(ReactiveRequests.getRequestUriPath(request));
            abstractLog.setMethod(request.getMethod().name());
            abstractLog.setParams(ReactiveRequests.getRequestContent(request));
            if (null != securityAuthOperations) {
                abstractLog.setCreateBy(securityAuthOperations.getUserAccount(request));
            }
        }

    }


    /**
     * 获取Api请求类的信息封装实体对象
     *
     * @return 请求相关信息
     */
    public static ApiRequestInfo getCurrentApiRequestInfo() {
        // Returns null whenever ReactiveRequests gives no current request, because
        // getApiRequestInfo maps a null request to null.
        return getApiRequestInfo(ReactiveRequests.getCurrentHttpRequest());
    }

    /**
     * 获取Api请求类的信息封装实体对象
     *
     * @param request 请求实体
     * @return 请求相关信息
     */
    public static ApiRequestInfo getApiRequestInfo(ServerHttpRequest request) {
        // Stays null for a null request, so callers must check the result.
        ApiRequestInfo apiRequest = null;
        if (null != request) {
            // The map is created even when there are no headers, so a non-null request always
            // yields a non-null headers map. The servlet version behaves differently here.
            Map<String, String> headersMap = CollUtil.map();
            HttpHeaders httpHeaders = request.getHeaders();
            if (CollUtil.isNotEmptyMap(httpHeaders)) {
                // Only the first value of each header is kept, e.g. Accept values "a" and "b" are
                // stored as "a".
                httpHeaders.forEach((headerName, headerValues) -> headersMap.putIfAbsent(headerName,
                        headerValues.get(0)));
            }
            apiRequest = new ApiRequestInfo()
                    .setMethod(request.getMethod().name())
                    .setRemoteIp(ReactiveRequests.getIpAddress(request))
                    .setRequestUri(request.getURI().toString())
                    .setUserAgent(ReactiveRequests.getUserAgent(request))
                    .setParams(ReactiveRequests.getRequestContent(request))
                    .setHeaders(headersMap);
        }
        return apiRequest;
    }
}
