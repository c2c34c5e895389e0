/*
 * Wires the logging component into a Spring Boot web application: aspects and error translators
 * hand logs to publishers, publishers raise application events, listeners complete each entity
 * through LogOperations, and PlatformLogService stores it, with the three services and mappers
 * declared here behind it. Beans shared by both stacks sit at the top. The two nested classes add
 * the servlet or the reactive request aspect, publishers, template and translators, and each
 * applies only when the running application has its web type. Nothing here is created outside a
 * web application.
 */
package org.zenritec.log.config;

import org.mybatis.spring.SqlSessionTemplate;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.autoconfigure.condition.ConditionalOnWebApplication;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.zenritec.core.application.ApplicationInfo;
import org.zenritec.core.launcher.ServerConfigInfo;
import org.zenritec.log.LogOperations;
import org.zenritec.log.ReactiveLogTemplate;
import org.zenritec.log.ServletLogTemplate;
import org.zenritec.log.aspect.ApiLogAspect;
import org.zenritec.log.aspect.ReactiveRequestLogAspect;
import org.zenritec.log.aspect.ServletRequestLogAspect;
import org.zenritec.log.constants.PlatformLogConstants;
import org.zenritec.log.constants.PlatformLogSystemPropertiesConstants;
import org.zenritec.log.error.PlatformReactiveRestExceptionTranslator;
import org.zenritec.log.error.PlatformServletRestExceptionTranslator;
import org.zenritec.log.error.ReactiveRestExceptionTranslator;
import org.zenritec.log.event.ApiLogListener;
import org.zenritec.log.event.ErrorLogListener;
import org.zenritec.log.event.UsualLogListener;
import org.zenritec.log.mapper.LogApiMapper;
import org.zenritec.log.mapper.LogErrorMapper;
import org.zenritec.log.mapper.LogUsualMapper;
import org.zenritec.log.model.entity.LogApi;
import org.zenritec.log.model.entity.LogError;
import org.zenritec.log.model.entity.LogUsual;
import org.zenritec.log.publisher.ApiLogPublisher;
import org.zenritec.log.publisher.ErrorLogApplicationPublisher;
import org.zenritec.log.publisher.ReactiveApiLogApplicationPublisher;
import org.zenritec.log.publisher.ReactiveErrorLogApplicationPublisher;
import org.zenritec.log.publisher.ReactiveUsualLogApplicationPublisher;
import org.zenritec.log.publisher.ServletApiLogApplicationPublisher;
import org.zenritec.log.publisher.ServletErrorLogApplicationPublisher;
import org.zenritec.log.publisher.ServletUsualLogApplicationPublisher;
import org.zenritec.log.service.LogApiService;
import org.zenritec.log.service.LogErrorService;
import org.zenritec.log.service.LogUsualService;
import org.zenritec.log.service.PlatformLogService;
import org.zenritec.log.service.impl.DefaultLogApiServiceImpl;
import org.zenritec.log.service.impl.DefaultLogErrorServiceImpl;
import org.zenritec.log.service.impl.DefaultLogUsualServiceImpl;
import org.zenritec.log.service.impl.DefaultPlatformLogServiceImpl;
import org.zenritec.security.SecurityAuthOperations2;

/**
 * 平台日志组件自动配置: the request log, API, error and usual logs of a servlet or a reactive web
 * application, saved through MyBatis-Plus.
 */
@Configuration(proxyBeanMethods = false)
@ConditionalOnWebApplication
public class PlatformLogAutoConfiguration {

    /**
     * Bound from properties under PLATFORM_LOG_REQUEST_PREFIX. Its level decides what the request
     * aspects print, and NONE makes them just proceed. This bean exists even when the request
     * aspect itself is switched off.
     */
    @Bean
    @ConfigurationProperties(PlatformLogSystemPropertiesConstants.PLATFORM_LOG_REQUEST_PREFIX)
    public PlatformRequestLogInfo platformRequestLogInfo() {
        return new PlatformRequestLogInfo();
    }

    /**
     * Registered for both stacks. The publisher parameter is matched by type, so the context needs
     * a single ApiLogPublisher candidate or startup fails.
     */
    @Bean
    public ApiLogAspect apiLogAspect(ApiLogPublisher apiLogPublisher) {
        return new ApiLogAspect(apiLogPublisher);
    }

    /**
     * Each of the three listeners is registered under a fixed name from PlatformLogConstants
     * instead of its method name. Each takes a LogOperations bean and the shared
     * PlatformLogService.
     */
    @Bean(PlatformLogConstants.API_LOG_LISTENER_BEAN_NAME)
    public ApiLogListener apiLogListener(LogOperations logOperations, PlatformLogService platformLogService) {
        return new ApiLogListener(logOperations, platformLogService);
    }

    @Bean(PlatformLogConstants.ERROR_LOG_LISTENER_BEAN_NAME)
    public ErrorLogListener errorLogListener(LogOperations logOperations, PlatformLogService platformLogService) {
        return new ErrorLogListener(logOperations, platformLogService);
    }

    @Bean(PlatformLogConstants.USUAL_LOG_LISTENER_BEAN_NAME)
    public UsualLogListener usualLogListener(LogOperations logOperations, PlatformLogService platformLogService) {
        return new UsualLogListener(logOperations, platformLogService);
    }

    /**
     * Combines the three services into one. The generic types must match the logApiService,
     * logErrorService and logUsualService beans below, or injection finds no candidate.
     */
    @Bean
    public PlatformLogService platformLogService(LogApiService<LogApi> logApiService, LogErrorService<LogError> logErrorService,
                                                 LogUsualService<LogUsual> logUsualService) {
        return new DefaultPlatformLogServiceImpl(logApiService, logErrorService, logUsualService);
    }

    /**
     * Mapper beans are built here by hand rather than by scanning. addMapper registers the
     * interface in the template's MyBatis configuration and must come before getMapper, since
     * MyBatis rejects a mapper type it does not know. A second addMapper of the same type fails as
     * already known.
     */
    @Bean
    public LogApiMapper logApiMapper(SqlSessionTemplate sqlSessionTemplate) {
        sqlSessionTemplate.getConfiguration().addMapper(LogApiMapper.class);
        return sqlSessionTemplate.getMapper(LogApiMapper.class);
    }

    @Bean
    public LogErrorMapper logErrorMapper(SqlSessionTemplate sqlSessionTemplate) {
        sqlSessionTemplate.getConfiguration().addMapper(LogErrorMapper.class);
        return sqlSessionTemplate.getMapper(LogErrorMapper.class);
    }

    @Bean
    public LogUsualMapper logUsualMapper(SqlSessionTemplate sqlSessionTemplate) {
        sqlSessionTemplate.getConfiguration().addMapper(LogUsualMapper.class);
        return sqlSessionTemplate.getMapper(LogUsualMapper.class);
    }

    /**
     * Services are created with no arguments; their type arguments pair each one with the mapper
     * and entity types above.
     */
    @Bean
    public LogApiService<LogApi> logApiService() {
        return new DefaultLogApiServiceImpl<LogApiMapper, LogApi>();
    }

    @Bean
    public LogErrorService<LogError> logErrorService() {
        return new DefaultLogErrorServiceImpl<LogErrorMapper, LogError>();
    }

    @Bean
    public LogUsualService<LogUsual> logUsualService() {
        return new DefaultLogUsualServiceImpl<LogUsualMapper, LogUsual>();
    }

    /**
     * Servlet stack. Its bean names apiLogPublisher, errorLogPublisher, usualLogPublisher,
     * logTemplate and platformRestExceptionTranslator repeat those of the reactive class; both
     * classes never apply together, because an application has one web type.
     */
    @Configuration(proxyBeanMethods = false)
    @ConditionalOnWebApplication(type = ConditionalOnWebApplication.Type.SERVLET)
    static class ServletLogConfiguration {

        /**
         * Registered unless the enabled property holds a value other than true, and an absent
         * property counts as enabled. At level NONE the aspect stays in place but logs nothing.
         */
        @Bean
        @ConditionalOnProperty(value = PlatformLogSystemPropertiesConstants.PLATFORM_LOG_REQUEST_ENABLED, havingValue = "true", matchIfMissing = true)
        public ServletRequestLogAspect servletRequestLogAspect(PlatformRequestLogInfo platformRequestLogInfo) {
            return new ServletRequestLogAspect(platformRequestLogInfo);
        }

        @Bean
        public ServletApiLogApplicationPublisher apiLogPublisher() {
            return new ServletApiLogApplicationPublisher();
        }

        @Bean
        public ServletErrorLogApplicationPublisher errorLogPublisher() {
            return new ServletErrorLogApplicationPublisher();
        }

        @Bean
        public ServletUsualLogApplicationPublisher usualLogPublisher() {
            return new ServletUsualLogApplicationPublisher();
        }

        /**
         * Needs the security operations, application info and server config beans in the context,
         * or startup fails.
         */
        @Bean
        public ServletLogTemplate logTemplate(SecurityAuthOperations2 securityAuthOperations, ApplicationInfo applicationInfo,
                                              ServerConfigInfo serverInfo) {
            return new ServletLogTemplate(securityAuthOperations, applicationInfo, serverInfo);
        }

        /**
         * Asks for the abstract ErrorLogApplicationPublisher type, so the errorLogPublisher bean
         * above must extend it for this to resolve.
         */
        @Bean
        public PlatformServletRestExceptionTranslator platformRestExceptionTranslator(ErrorLogApplicationPublisher errorLogPublisher) {
            return new PlatformServletRestExceptionTranslator(errorLogPublisher);
        }
    }

    /**
     * Reactive stack: the same beans as the servlet class, plus the WebFlux-specific
     * ReactiveRestExceptionTranslator.
     */
    @Configuration(proxyBeanMethods = false)
    @ConditionalOnWebApplication(type = ConditionalOnWebApplication.Type.REACTIVE)
    static class ReactiveLogConfiguration {

        /**
         * Same switch as the servlet aspect: off only when the enabled property holds a value
         * other than true.
         */
        @Bean
        @ConditionalOnProperty(value = PlatformLogSystemPropertiesConstants.PLATFORM_LOG_REQUEST_ENABLED, havingValue = "true", matchIfMissing = true)
        public ReactiveRequestLogAspect reactiveRequestLogAspect(PlatformRequestLogInfo platformRequestLogInfo) {
            return new ReactiveRequestLogAspect(platformRequestLogInfo);
        }

        @Bean
        public ReactiveApiLogApplicationPublisher apiLogPublisher() {
            return new ReactiveApiLogApplicationPublisher();
        }

        @Bean
        public ReactiveErrorLogApplicationPublisher errorLogPublisher() {
            return new ReactiveErrorLogApplicationPublisher();
        }

        @Bean
        public ReactiveUsualLogApplicationPublisher usualLogPublisher() {
            return new ReactiveUsualLogApplicationPublisher();
        }

        @Bean
        public ReactiveLogTemplate logTemplate(SecurityAuthOperations2 securityAuthOperations, ApplicationInfo applicationInfo,
                                               ServerConfigInfo serverInfo) {
            return new ReactiveLogTemplate(securityAuthOperations, applicationInfo, serverInfo);
        }

        /**
         * Registered before the platform translator: with equal order, the advice registered first
         * is asked first, so WebFlux input errors get their own answers.
         */
        @Bean
        public ReactiveRestExceptionTranslator reactiveRestExceptionTranslator() {
            return new ReactiveRestExceptionTranslator();
        }

        /**
         * Declared after reactiveRestExceptionTranslator, and the order rule noted there depends
         * on that. Moving it above would let the platform translator answer WebFlux input errors
         * first.
         */
        @Bean
        public PlatformReactiveRestExceptionTranslator platformRestExceptionTranslator(ErrorLogApplicationPublisher errorLogPublisher) {
            return new PlatformReactiveRestExceptionTranslator(errorLogPublisher);
        }
    }
}
