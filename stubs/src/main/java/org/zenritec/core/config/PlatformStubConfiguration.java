/*
 * Stand-in for the platform modules (not available here): registers the beans that the platform
 * gives every service, so that the log component can run. A host application imports it.
 */
package org.zenritec.core.config;

import org.springframework.boot.autoconfigure.condition.ConditionalOnWebApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;
import org.zenritec.commons.support.SpringContextHolder;
import org.zenritec.commons.util.web.CurrentRequestWebFilter;
import org.zenritec.core.application.ApplicationInfo;
import org.zenritec.core.launcher.ServerConfigInfo;
import org.zenritec.security.HeaderSecurityAuthOperations;

/**
 * The platform's beans: context holder, application and server info, sign-in, current request.
 */
@Configuration(proxyBeanMethods = false)
public class PlatformStubConfiguration {

    @Bean
    public static SpringContextHolder springContextHolder() {
        return new SpringContextHolder();
    }

    @Bean
    public ApplicationInfo applicationInfo(Environment environment) {
        return new ApplicationInfo(environment);
    }

    @Bean
    public ServerConfigInfo serverConfigInfo(Environment environment) {
        return new ServerConfigInfo(environment);
    }

    @Bean
    public HeaderSecurityAuthOperations headerSecurityAuthOperations() {
        return new HeaderSecurityAuthOperations();
    }

    @Bean
    @ConditionalOnWebApplication(type = ConditionalOnWebApplication.Type.REACTIVE)
    public CurrentRequestWebFilter currentRequestWebFilter() {
        return new CurrentRequestWebFilter();
    }
}
