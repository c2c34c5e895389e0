/*
 * Holds the columns shared by the three log tables. LogApiEntity, LogErrorEntity and
 * LogUsualEntity extend it and add their own columns, and MyBatis-Plus reads these inherited
 * fields as part of the subclass's @TableName table. The fields are plain properties with no
 * checks or defaults; publishers and listeners fill them through the setters before the service
 * saves the row.
 */
package org.zenritec.log.model;

import java.util.Date;

/**
 * 日志公共字段: request, tenant and user, application and server details of one log row.
 */
public abstract class AbstractLog {

    /**
     * 主键, given by MyBatis-Plus
     */
    private Long id;
    /**
     * 租户ID
     */
    private String tenantId;
    /**
     * 服务ID
     */
    private String serviceId;
    /**
     * 服务器名
     */
    private String serverHost;
    /**
     * 服务器IP地址和端口
     */
    private String serverIp;
    /**
     * 系统环境
     */
    private String env;
    /**
     * 操作IP地址
     */
    private String remoteIp;
    /**
     * 用户代理
     */
    private String userAgent;
    /**
     * 请求URI
     */
    private String requestUri;
    /**
     * 操作方式
     */
    private String method;
    /**
     * 操作提交的数据
     */
    private String params;
    /**
     * 创建人
     */
    private String createBy;
    /**
     * 创建时间
     */
    private Date createTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServerHost() {
        return serverHost;
    }

    public void setServerHost(String serverHost) {
        this.serverHost = serverHost;
    }

    public String getServerIp() {
        return serverIp;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public String getEnv() {
        return env;
    }

    public void setEnv(String env) {
        this.env = env;
    }

    public String getRemoteIp() {
        return remoteIp;
    }

    public void setRemoteIp(String remoteIp) {
        this.remoteIp = remoteIp;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getRequestUri() {
        return requestUri;
    }

    public void setRequestUri(String requestUri) {
        this.requestUri = requestUri;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getParams() {
        return params;
    }

    /**
     * params is one string, so structured request data has to be serialized to text before it is
     * set.
     */
    public void setParams(String params) {
        this.params = params;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    /**
     * Returns the stored Date itself, not a copy, so changing it through the returned reference
     * also changes this log.
     */
    public Date getCreateTime() {
        return createTime;
    }

    /**
     * Keeps the caller's Date object as given, so later changes to that object show up here too.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
