/*
 * Shared helpers that copy request and caller data into an AbstractLog and stamp it with service,
 * host and time details. The static initializer looks up two security beans from the Spring
 * context once. The addRequestInfoToLog overloads copy the fields of an ApiRequestInfo. When a
 * security bean is present, they also set the tenant id and the user account. addOtherInfoToLog
 * adds application identity, server identity and a creation time. ReactiveLogUtil and
 * ServletLogUtil extend this class and read the protected bean fields.
 */
package org.zenritec.log.util;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.zenritec.commons.support.SpringContextHolder;
import org.zenritec.commons.util.Func;
import org.zenritec.core.application.ApplicationInfo;
import org.zenritec.core.launcher.ServerConfigInfo;
import org.zenritec.log.model.AbstractLog;
import org.zenritec.log.model.ApiRequestInfo;
import org.zenritec.sdk.toolkit.util.ExceptionUtil;
import org.zenritec.security.SecurityAuthOperations;
import org.zenritec.security.SecurityAuthOperations2;

/**
 * <p>
 * 日志工具类
 * </p>
 *
 * @see AbstractLog
 */
public abstract class LogUtil {

    /**
     * Used only by the static initializer to report failed bean lookups.
     */
    private static Logger LOGGER = LoggerFactory.getLogger(LogUtil.class);
    /**
     * Read by the Servlet and Reactive subclasses, while the two-argument overload here reads
     * securityAuthOperations2 instead.
     */
    protected static SecurityAuthOperations securityAuthOperations;
    protected static SecurityAuthOperations2 securityAuthOperations2;

    static {
        // Both beans are fetched once, at class load. A failed lookup is only logged and leaves
        // that field null. Tenant and creator filling is then skipped.
        try {
            securityAuthOperations = SpringContextHolder.getBean(SecurityAuthOperations.class);
        } catch (Exception e) {
            LOGGER.error("{} : {}", LogUtil.class.getSimpleName(), ExceptionUtil.stackTrace(e));
        }
        try {
            securityAuthOperations2 = SpringContextHolder.getBean(SecurityAuthOperations2.class);
        } catch (Exception e) {
            LOGGER.error("{} : {}", LogUtil.class.getSimpleName(), ExceptionUtil.stackTrace(e));
        }
    }

    /**
     * 添加请求信息到日志中
     *
     * @param abstractLog     日志封装实体
     * @param apiRequest      Api请求信息封装实体
     */
    public static void addRequestInfoToLog(ApiRequestInfo apiRequest, AbstractLog abstractLog) {
        // If either argument is null the log is left unchanged and no error is raised.
        if (null != apiRequest && null != abstractLog) {
            if (null != securityAuthOperations2) {
                // "000000" is the fallback passed to Func.toStrWithEmpty for the tenant id.
                abstractLog.setTenantId(Func.toStrWithEmpty(securityAuthOperations2.getTenantId(), "000000"));
            }
            abstractLog.setRemoteIp(apiRequest.getRemoteIp());
            abstractLog.setUserAgent(apiRequest.getUserAgent());
            abstractLog.setRequestUri(apiRequest.getRequestUri());
            abstractLog.setMethod(apiRequest.getMethod());
            // Params may stay null at this point, and addOtherInfoToLog later replaces a null with
            // "".
            abstractLog.setParams(apiRequest.getParams());
            if (null != securityAuthOperations2) {
                // Without the bean, createBy keeps whatever value the record already held.
                abstractLog.setCreateBy(securityAuthOperations2.getUserAccount());
            }
        }
    }

    /**
     * Same copy, but it uses the bean supplied by the caller. The parameter shadows the static
     * field, so passing null skips the tenant and creator fields.
     */
    public static void addRequestInfoToLog(ApiRequestInfo apiRequest, AbstractLog abstractLog, SecurityAuthOperations securityAuthOperations) {
        if (null != apiRequest && null != abstractLog) {
            if (null != securityAuthOperations) {
                abstractLog.setTenantId(Func.toStrWithEmpty(securityAuthOperations.getTenantId(), "000000"));
            }
            abstractLog.setRemoteIp(apiRequest.getRemoteIp());
            abstractLog.setUserAgent(apiRequest.getUserAgent());
            abstractLog.setRequestUri(apiRequest.getRequestUri());
            abstractLog.setMethod(apiRequest.getMethod());
            abstractLog.setParams(apiRequest.getParams());
            if (null != securityAuthOperations) {
                abstractLog.setCreateBy(securityAuthOperations.getUserAccount());
            }
        }
    }

    /**
     * Overload for SecurityAuthOperations2. Its parameter also shadows the static field, so only
     * the bean passed in is consulted.
     */
    public static void addRequestInfoToLog(ApiRequestInfo apiRequest, AbstractLog abstractLog, SecurityAuthOperations2 securityAuthOperations) {
        if (null != apiRequest && null != abstractLog) {
            if (null != securityAuthOperations) {
                abstractLog.setTenantId(Func.toStrWithEmpty(securityAuthOperations.getTenantId(), "000000"));
            }
            abstractLog.setRemoteIp(apiRequest.getRemoteIp());
            abstractLog.setUserAgent(apiRequest.getUserAgent());
            abstractLog.setRequestUri(apiRequest.getRequestUri());
            abstractLog.setMethod(apiRequest.getMethod());
            abstractLog.setParams(apiRequest.getParams());
            if (null != securityAuthOperations) {
                abstractLog.setCreateBy(securityAuthOperations.getUserAccount());
            }
        }
    }

    /**
     * 添加其他信息到日志中
     *
     * @param abstractLog     日志封装实体
     * @param applicationInfo 应用信息封装
     * @param serverInfo      服务器信息封装
     */
    public static void addOtherInfoToLog(AbstractLog abstractLog, ApplicationInfo applicationInfo,
                                         ServerConfigInfo serverInfo) {

        // All three arguments must be non-null, since each is dereferenced without a check.
        abstractLog.setServiceId(applicationInfo.getName());
        abstractLog.setServerHost(serverInfo.getHostName());
        abstractLog.setServerIp(serverInfo.getIpWithPort());
        abstractLog.setEnv(applicationInfo.getEnvType());
        // The creation time is the moment this method runs, not when the request arrived.
        abstractLog.setCreateTime(new Date());
        // Ensures params is never null, e.g. a log that never passed through addRequestInfoToLog
        // ends up with "".
        if (abstractLog.getParams() == null) {
            abstractLog.setParams("");
        }
    }

}
