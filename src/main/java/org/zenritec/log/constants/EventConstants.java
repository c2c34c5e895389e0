package org.zenritec.log.constants;

/**
 * 平台日志组件的事件常量
 */
public interface EventConstants {

    /**
     * 日志事件
     */
    String EVENT_LOG = "log";

    /**
     * 请求事件
     */
    String EVENT_REQUEST = "request";
}
