/*
 * Servlet versions of the log helpers, which read straight from an HttpServletRequest.
 * addRequestInfoToLog copies the IP, user agent, URI path, method and body into an AbstractLog. It
 * also sets the tenant and user account from a SecurityAuthOperations bean, either the one LogUtil
 * looked up or one passed in. getApiRequestInfo builds an ApiRequestInfo snapshot with a header
 * map, and getCurrentApiRequestInfo applies it to the request that ServletRequests reports as
 * current.
 */
package org.zenritec.log.util;

import java.util.Enumeration;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.zenritec.commons.util.Func;
import org.zenritec.commons.util.web.ServletRequests;
import org.zenritec.log.model.AbstractLog;
import org.zenritec.log.model.ApiRequestInfo;
import org.zenritec.sdk.toolkit.util.collection.CollUtil;
import org.zenritec.sdk.toolkit.util.lang.ObjUtil;
import org.zenritec.security.SecurityAuthOperations;

/**
 * <p>
 * 日志工具类
 * </p>
 *
 */
@SuppressWarnings({"ALL"})
public abstract class ServletLogUtil extends LogUtil {

    /**
     * 添加请求信息到日志中
     *
     * @param abstractLog 日志封装实体
     * @param request     请求实体
     */
    public static void addRequestInfoToLog(HttpServletRequest request, AbstractLog abstractLog) {

        // The request must pass ObjUtil.isNotEmptyObject and the log must be non-null, otherwise
        // the record is left untouched.
        if (ObjUtil.isNotEmptyObject(request) && null != abstractLog) {
            if (null != securityAuthOperations) {
                abstractLog.setTenantId(Func.toStrWithEmpty(securityAuthOperations.getTenantId(), "000000"));
            }
            abstractLog.setRemoteIp(ServletRequests.getRequestIpAddress(request));
            abstractLog.setUserAgent(ServletRequests.getUserAgent(request));
            abstractLog.setRequestUri(ServletRequests.getRequestUriPath(request));
            // Stores the method string exactly as the servlet request gives it, e.g. "POST".
            abstractLog.setMethod(request.getMethod());
            abstractLog.setParams(ServletRequests.getRequestContent(request));
            if (null != securityAuthOperations) {
                // The account is resolved from this request, and nothing is set when no bean was
                // found at class load.
                abstractLog.setCreateBy(securityAuthOperations.getUserAccount(request));
            }
        }

    }

    // Same as the two-argument form, except that the caller's bean shadows the inherited static
    // field. A null bean therefore skips the tenant and creator fields.
    public static void addRequestInfoToLog(HttpServletRequest request, AbstractLog abstractLog, SecurityAuthOperations securityAuthOperations) {

        if (ObjUtil.isNotEmptyObject(request) && null != abstractLog) {
            if (null != securityAuthOperations) {
                abstractLog.setTenantId(Func.toStrWithEmpty(securityAuthOperations.getTenantId(), "000000"));
            }
            abstractLog.setRemoteIp(ServletRequests.getRequestIpAddress(request));
            abstractLog.setUserAgent(ServletRequests.getUserAgent(request));
            abstractLog.setRequestUri(ServletRequests.getRequestUriPath(request));
            abstractLog.setMethod(request.getMethod());
            abstractLog.setParams(ServletRequests.getRequestContent(request));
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
        // Returns null whenever ServletRequests gives no current request, because
        // getApiRequestInfo maps a null request to null.
        return getApiRequestInfo(ServletRequests.getCurrentHttpRequest());
    }

    /**
     * 获取Api请求类的信息封装实体对象
     *
     * @param request 请求实体
     * @return 请求相关信息
     */
    public static ApiRequestInfo getApiRequestInfo(HttpServletRequest request) {
        // Stays null for a null request, so callers must check the result.
        ApiRequestInfo apiRequest = null;
        if (null != request) {
            // Stays null when the request has no headers, unlike the reactive version, which
            // always returns a map.
            Map<String, String> headersMap = null;
            Enumeration<String> headers = request.getHeaderNames();
            if (headers.hasMoreElements()) {
                headersMap = CollUtil.map();
                while (headers.hasMoreElements()) {
                    String headerName = headers.nextElement();
                    // getHeader gives only the first value of a repeated header, so later values
                    // of the same name are not recorded.
                    String headerValue = request.getHeader(headerName);
                    headersMap.put(headerName, headerValue);
                }
            }
            // The URI is the raw request URI.
            apiRequest = new ApiRequestInfo()
                    .setMethod(request.getMethod())
                    .setRemoteIp(ServletRequests.getRequestIpAddress(request))
                    .setRequestUri(request.getRequestURI())
                    .setUserAgent(ServletRequests.getUserAgent(request))
                    .setParams(ServletRequests.getRequestContent(request))
                    .setHeaders(headersMap);
        }
        // Non-null exactly when the request argument was non-null.
        return apiRequest;
    }
}
