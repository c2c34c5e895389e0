package org.zenritec.log.publisher;

import org.zenritec.log.annotation.ApiLog;

/**
 * Publishes one API log entry built from the called method and its ApiLog annotation.
 */
public interface ApiLogPublisher {

    /**
     * 发布API日志事件
     * @param methodName
     * @param methodClass
     * @param apiLog
     * @param time
     */
    void publishEvent(String methodName, String methodClass, ApiLog apiLog, long time);
}
