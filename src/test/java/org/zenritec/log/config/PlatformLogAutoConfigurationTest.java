/*
 * Starts a minimal servlet web context with the data source, MyBatis-Plus and log
 * auto-configurations plus three bare platform beans. It then checks how the platform.log.request
 * properties decide the request log level and whether the servlet aspect exists at all.
 */
package org.zenritec.log.config;

import com.baomidou.mybatisplus.autoconfigure.MybatisPlusAutoConfiguration;

import org.junit.jupiter.api.Test;
import org.springframework.boot.autoconfigure.AutoConfigurations;
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration;
import org.springframework.boot.test.context.runner.WebApplicationContextRunner;
import org.zenritec.core.application.ApplicationInfo;
import org.zenritec.core.launcher.ServerConfigInfo;
import org.zenritec.core.logging.PlatformLogLevel;
import org.zenritec.log.aspect.ServletRequestLogAspect;
import org.zenritec.security.HeaderSecurityAuthOperations;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The platform.log.request settings.
 */
class PlatformLogAutoConfigurationTest {

    private final WebApplicationContextRunner contextRunner = new WebApplicationContextRunner()
        .withConfiguration(AutoConfigurations.of(DataSourceAutoConfiguration.class, MybatisPlusAutoConfiguration.class,
            PlatformLogAutoConfiguration.class))
        .withBean(ApplicationInfo.class)
        .withBean(ServerConfigInfo.class)
        .withBean(HeaderSecurityAuthOperations.class);

    @Test
    void requestLogSettings() {
        // The lowercase value headers binds to the HEADERS level, and the servlet aspect is
        // present exactly once.
        contextRunner.withPropertyValues("platform.log.request.level=headers").run(context -> {
            assertThat(context).hasSingleBean(ServletRequestLogAspect.class);
            assertThat(context.getBean(PlatformRequestLogInfo.class).getLevel()).isEqualTo(PlatformLogLevel.HEADERS);
        });
        // With enabled=false the context still starts and the settings bean still exists, now
        // reporting false, but no servlet aspect is created.
        contextRunner.withPropertyValues("platform.log.request.enabled=false").run(context -> {
            assertThat(context).hasNotFailed().doesNotHaveBean(ServletRequestLogAspect.class);
            assertThat(context.getBean(PlatformRequestLogInfo.class).isEnabled()).isFalse();
        });
    }
}
