package org.zenritec.log.aspect;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.zenritec.log.annotation.ApiLog;
import org.zenritec.log.publisher.ApiLogPublisher;

/**
 * 操作日志切面: publishes one API log for each call of a method marked {@link ApiLog}.
 */
@Aspect
public class ApiLogAspect {

    private final ApiLogPublisher apiLogPublisher;

    public ApiLogAspect(ApiLogPublisher apiLogPublisher) {
        this.apiLogPublisher = apiLogPublisher;
    }

    /**
     * The time is how long the method ran, in milliseconds. A call that throws publishes nothing.
     */
    @Around("@annotation(apiLog)")
    public Object around(ProceedingJoinPoint point, ApiLog apiLog) throws Throwable {
        String methodClass = point.getTarget().getClass().getName();
        String methodName = point.getSignature().getName();
        long beginTime = System.currentTimeMillis();
        Object result = point.proceed();
        long time = System.currentTimeMillis() - beginTime;
        apiLogPublisher.publishEvent(methodName, methodClass, apiLog, time);
        return result;
    }
}
