package org.zenritec.log.constants;

/**
 * 平台日志组件中的常规常量
 */
public interface PlatformLogConstants {

    /**
     * apiLogListener
     */
    String API_LOG_LISTENER_BEAN_NAME = "apiLogListener";

    /**
     * errorEventListener
     */
    String ERROR_LOG_LISTENER_BEAN_NAME = "errorEventListener";

    /**
     * usualEventListener
     */
    String USUAL_LOG_LISTENER_BEAN_NAME = "usualEventListener";
}
