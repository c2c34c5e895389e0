/*
 * Fills a log record with request, tenant and user details and with application and server
 * details, as a template whose request source is left to subclasses. addRequestInfoToLog asks
 * obtainApiRequestInfo for the current request and copies its fields, taking tenant and account
 * from the security operations. addOtherInfoToLog hands the record to LogUtil with the stored
 * application and server info. Both public methods are final, so subclasses only choose where
 * request data comes from.
 */
package org.zenritec.log;

import org.zenritec.commons.util.Func;
import org.zenritec.core.application.ApplicationInfo;
import org.zenritec.core.launcher.ServerConfigInfo;
import org.zenritec.log.model.AbstractLog;
import org.zenritec.log.model.ApiRequestInfo;
import org.zenritec.log.util.LogUtil;
import org.zenritec.security.SecurityAuthOperations2;

/**
 * 日志信息操作模板
 */
public abstract class AbstractLogOperations implements LogOperations {

    private final SecurityAuthOperations2 securityAuthOperations;
    private final ApplicationInfo applicationInfo;
    private final ServerConfigInfo serverInfo;

    public AbstractLogOperations(SecurityAuthOperations2 securityAuthOperations, ApplicationInfo applicationInfo, ServerConfigInfo serverInfo) {
        this.securityAuthOperations = securityAuthOperations;
        this.applicationInfo = applicationInfo;
        this.serverInfo = serverInfo;
    }

    @Override
    public final void addRequestInfoToLog(AbstractLog abstractLog) {
        if (null == abstractLog) {
            return;
        }

        // A null result means no request is in scope, so the record is left untouched, tenant and
        // creator included.
        ApiRequestInfo apiRequest = obtainApiRequestInfo();
        if (null == apiRequest) {
            return;
        }

        // "000000" is the fallback handed to Func.toStrWithEmpty for the tenant id.
        abstractLog.setTenantId(Func.toStrWithEmpty(securityAuthOperations.getTenantId(), "000000"));
        abstractLog.setRemoteIp(apiRequest.getRemoteIp());
        abstractLog.setUserAgent(apiRequest.getUserAgent());
        abstractLog.setRequestUri(apiRequest.getRequestUri());
        abstractLog.setMethod(apiRequest.getMethod());
        abstractLog.setParams(apiRequest.getParams());
        abstractLog.setCreateBy(securityAuthOperations.getUserAccount());
    }

    @Override
    public final void addOtherInfoToLog(AbstractLog abstractLog) {
        if (null == abstractLog) {
            return;
        }
        LogUtil.addOtherInfoToLog(abstractLog, applicationInfo, serverInfo);
    }

    /**
     * 获取API请求信息
     *
     * @return null是不做处理
     */
    protected abstract ApiRequestInfo obtainApiRequestInfo();
}
