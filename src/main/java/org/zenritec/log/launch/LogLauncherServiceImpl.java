/*
 * Points Spring Boot logging at a profile-specific logback file by setting a JVM system property
 * during launch, and reports the lowest possible order value.
 */
package org.zenritec.log.launch;

import java.util.Properties;

import org.springframework.boot.builder.SpringApplicationBuilder;
import org.zenritec.commons.constants.SystemPropertiesConstants;
import org.zenritec.core.launcher.LauncherService;

/**
 * 日志替换配置文件路径
 *
 */
public class LogLauncherServiceImpl implements LauncherService {

    @Override
    public void launch(SpringApplicationBuilder application,
                       String appName,
                       String profile,
                       boolean isLocalDev) {
        Properties properties = System.getProperties();
        // For example, profile "dev" yields "classpath:META-INF/log/logback-dev.xml"; the property
        // is JVM-wide.
        properties.setProperty(SystemPropertiesConstants.Spring.LOGGING_CONFIG, String.format("classpath:META-INF/log/logback-%s.xml", profile));
    }

    @Override
    public int getOrder() {
        // Integer.MIN_VALUE is the smallest int, so no other order value can be lower.
        return Integer.MIN_VALUE;
    }
}
