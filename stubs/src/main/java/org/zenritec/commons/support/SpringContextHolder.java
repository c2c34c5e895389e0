/*
 * Stand-in for the platform module org.zenritec.commons (not available here): static access to the
 * running application context.
 */
package org.zenritec.commons.support;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * Holds the application context it is registered in, as a bean.
 */
public class SpringContextHolder implements ApplicationContextAware {

    private static ApplicationContext applicationContext;

    @Override
    public void setApplicationContext(ApplicationContext context) {
        applicationContext = context;
    }

    /**
     * Throws IllegalStateException when no context is held yet.
     */
    public static <T> T getBean(Class<T> type) {
        if (null == applicationContext) {
            throw new IllegalStateException("No application context held yet");
        }
        return applicationContext.getBean(type);
    }

    public static void publishEvent(Object event) {
        if (null != applicationContext) {
            applicationContext.publishEvent(event);
        }
    }
}
