package org.zenritec.log.aspect;

import java.util.Map;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.MethodParameter;
import org.springframework.web.bind.annotation.RequestBody;
import org.zenritec.core.logging.PlatformLogLevel;
import org.zenritec.log.config.PlatformRequestLogInfo;
import org.zenritec.log.model.ApiRequestInfo;
import org.zenritec.sdk.toolkit.util.collection.CollUtil;

/**
 * 请求日志切面: logs each controller call, the request before it runs and the response after, at
 * the configured level. Subclasses say where request details come from and how their framework's
 * arguments are recorded.
 */
@Aspect
public abstract class RequestLogAspect {

    protected final Logger log = LoggerFactory.getLogger(getClass());
    private final ObjectMapper objectMapper = new ObjectMapper();
    private final PlatformRequestLogInfo platformRequestLogInfo;

    public RequestLogAspect(PlatformRequestLogInfo platformRequestLogInfo) {
        this.platformRequestLogInfo = platformRequestLogInfo;
    }

    /**
     * Each argument goes, in this order, to logAdditionalParameterValue, skipped and
     * processMultipartValue; one that none of them takes is the request body when it is marked
     * {@link RequestBody}, else a parameter under its name. Headers are logged from HEADERS on, the
     * response at BODY.
     */
    @Around("execution(!static * *(..)) && (@within(org.springframework.stereotype.Controller) "
        + "|| @within(org.springframework.web.bind.annotation.RestController))")
    public Object aroundApi(ProceedingJoinPoint point) throws Throwable {
        PlatformLogLevel level = platformRequestLogInfo.getLevel();
        if (PlatformLogLevel.NONE == level) {
            return point.proceed();
        }
        MethodSignature signature = (MethodSignature) point.getSignature();
        String[] parameterNames = signature.getParameterNames();
        Object[] args = point.getArgs();
        Map<String, Object> paraMap = CollUtil.map(16);
        Object requestBody = null;
        for (int i = 0; i < args.length; i++) {
            Object value = args[i];
            if (logAdditionalParameterValue(paraMap, value) || skipped(value) || processMultipartValue(value, paraMap)) {
                continue;
            }
            if (new MethodParameter(signature.getMethod(), i).hasParameterAnnotation(RequestBody.class)) {
                requestBody = value;
            } else {
                paraMap.put(parameterNames[i], value);
            }
        }

        ApiRequestInfo apiRequest = obtainApiRequestInfo();
        String request = null == apiRequest ? signature.toShortString()
            : apiRequest.getMethod() + ": " + apiRequest.getRequestUri();
        StringBuilder requestLog = new StringBuilder("\n================  Request Start  ================\n");
        requestLog.append("===> ").append(request).append('\n');
        requestLog.append("===Params===  ").append(toJson(paraMap)).append('\n');
        if (null != requestBody) {
            requestLog.append("===Body===  ").append(toJson(requestBody)).append('\n');
        }
        if (level.compareTo(PlatformLogLevel.HEADERS) >= 0 && null != apiRequest && null != apiRequest.getHeaders()) {
            apiRequest.getHeaders().forEach((name, value) ->
                requestLog.append("===Headers===  ").append(name).append(": ").append(value).append('\n'));
        }
        requestLog.append("================   Request End   ================");
        log.info(requestLog.toString());

        long startTime = System.currentTimeMillis();
        Object result = point.proceed();
        StringBuilder responseLog = new StringBuilder("\n================  Response Start  ================\n");
        responseLog.append("<=== ").append(request).append(" (").append(System.currentTimeMillis() - startTime).append(" ms)\n");
        if (PlatformLogLevel.BODY == level) {
            responseLog.append("===Result===  ").append(toJson(result)).append('\n');
        }
        responseLog.append("================   Response End   ================");
        log.info(responseLog.toString());
        return result;
    }

    private String toJson(Object value) {
        try {
            return objectMapper.writeValueAsString(value);
        } catch (JsonProcessingException e) {
            return String.valueOf(value);
        }
    }

    /**
     * 获取API请求信息
     *
     * @return null when there is no current request
     */
    protected abstract ApiRequestInfo obtainApiRequestInfo();

    /**
     * Records a framework argument (request, response) into the parameter map.
     *
     * @return true when the value was handled here
     */
    protected abstract boolean logAdditionalParameterValue(Map<String, Object> parameterMap, Object value);

    /**
     * Records uploaded file names into the parameter map.
     *
     * @return true when the value was handled here
     */
    protected abstract boolean processMultipartValue(Object value, Map<String, Object> paraMap);

    /**
     * @return true when the value is left out of the log
     */
    protected abstract boolean skipped(Object object);
}
