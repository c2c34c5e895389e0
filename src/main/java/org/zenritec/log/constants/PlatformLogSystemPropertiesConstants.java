package org.zenritec.log.constants;

/**
 * system配置常规常量
 */
public interface PlatformLogSystemPropertiesConstants {

    /**
     * {@code logging.request}
     */
    String LOGGING_REQUEST_PREFIX = "logging.request";

    /**
     * {@code logging.request.enabled}
     */
    String LOGGING_REQUEST_ENABLED = LOGGING_REQUEST_PREFIX + ".enabled";

    /**
     * {@code logging.console.enabled}
     */
    String LOGGING_CONSOLE_ENABLED = "logging.console.enabled";

    /**
     * {@code logging.elk.destination}
     */
    String LOGGING_ELK_DESTINATION = "logging.elk.destination";

    /**
     * {@code platform.log.request}
     */
    String PLATFORM_LOG_REQUEST_PREFIX = "platform.log.request";

    /**
     * {@code platform.log.request.enabled}
     */
    String PLATFORM_LOG_REQUEST_ENABLED = PLATFORM_LOG_REQUEST_PREFIX + ".enabled";

    /**
     * {@code platform.log.console.enabled}
     */
    String PLATFORM_LOG_CONSOLE_ENABLED = "platform.log.console.enabled";
}
