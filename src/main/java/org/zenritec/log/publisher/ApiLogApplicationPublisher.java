/*
 * Builds a LogApi record for an annotated API call and publishes it as a Spring application event.
 * publishEvent sets the fixed fields first. It then calls the subclass hook appendLog to add
 * request data, and finally wraps the record in a map under EVENT_LOG before publishing.
 */
package org.zenritec.log.publisher;

import java.util.Map;

import org.zenritec.commons.support.SpringContextHolder;
import org.zenritec.log.annotation.ApiLog;
import org.zenritec.log.constants.EventConstants;
import org.zenritec.log.constants.LogConstants;
import org.zenritec.log.event.ApiLogApplicationEvent;
import org.zenritec.log.model.entity.LogApi;
import org.zenritec.sdk.toolkit.util.collection.CollUtil;

public abstract class ApiLogApplicationPublisher implements ApiLogPublisher {

    @Override
    public void publishEvent(String methodName, String methodClass, ApiLog apiLog, long time) {
        LogApi logApi = new LogApi();
        logApi.setType(LogConstants.LOG_NORMAL_TYPE);
        logApi.setTitle(apiLog.value());
        // The elapsed time is stored as decimal text, e.g. 125 becomes "125".
        logApi.setTime(String.valueOf(time));
        logApi.setMethodClass(methodClass);
        logApi.setMethodName(methodName);
        // Runs before the event map is built, so request data is already on the record when
        // listeners receive it.
        appendLog(logApi);
        Map<String, Object> event = CollUtil.map(16);
        event.put(EventConstants.EVENT_LOG, logApi);
        SpringContextHolder.publishEvent(new ApiLogApplicationEvent(event));
    }


    protected abstract void appendLog(LogApi logApi);
}
