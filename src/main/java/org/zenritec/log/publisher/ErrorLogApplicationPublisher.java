package org.zenritec.log.publisher;

import java.util.Map;

import org.zenritec.commons.support.SpringContextHolder;
import org.zenritec.log.constants.EventConstants;
import org.zenritec.log.event.ErrorLogApplicationEvent;
import org.zenritec.log.model.entity.LogError;
import org.zenritec.sdk.toolkit.util.ExceptionUtil;
import org.zenritec.sdk.toolkit.util.collection.CollUtil;

/**
 * Builds a LogError from a throwable and where it was thrown, lets the subclass add request
 * details, then publishes it as an application event wrapping a map under key "log".
 */
public abstract class ErrorLogApplicationPublisher {

    public void publishEvent(Throwable error, String requestUri) {
        LogError logError = new LogError();
        logError.setRequestUri(requestUri);
        logError.setStackTrace(ExceptionUtil.stackTrace(error));
        logError.setExceptionName(error.getClass().getName());
        logError.setMessage(error.getMessage());
        StackTraceElement[] elements = error.getStackTrace();
        if (elements.length > 0) {
            StackTraceElement element = elements[0];
            logError.setMethodClass(element.getClassName());
            logError.setMethodName(element.getMethodName());
            logError.setFileName(element.getFileName());
            logError.setLineNumber(element.getLineNumber());
        }
        // Runs before publishing so listeners receive the request fields.
        appendLog(logError);
        Map<String, Object> event = CollUtil.map(16);
        event.put(EventConstants.EVENT_LOG, logError);
        SpringContextHolder.publishEvent(new ErrorLogApplicationEvent(event));
    }

    protected abstract void appendLog(LogError logError);
}
