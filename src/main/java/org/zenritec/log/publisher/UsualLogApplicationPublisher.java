package org.zenritec.log.publisher;

import java.util.Map;

import org.zenritec.commons.support.SpringContextHolder;
import org.zenritec.log.constants.EventConstants;
import org.zenritec.log.event.UsualLogApplicationEvent;
import org.zenritec.log.model.entity.LogUsual;
import org.zenritec.sdk.toolkit.util.collection.CollUtil;

/**
 * Builds a LogUsual from a level, a business id and its data, lets the subclass add request
 * details, then publishes it as an application event wrapping a map under key "log".
 */
public abstract class UsualLogApplicationPublisher {

    public void publishEvent(String level, String id, String data) {
        LogUsual logUsual = new LogUsual();
        logUsual.setLogLevel(level);
        logUsual.setLogId(id);
        logUsual.setLogData(data);
        // Runs before publishing so listeners receive the request fields.
        appendLog(logUsual);
        Map<String, Object> event = CollUtil.map(16);
        event.put(EventConstants.EVENT_LOG, logUsual);
        SpringContextHolder.publishEvent(new UsualLogApplicationEvent(event));
    }

    protected abstract void appendLog(LogUsual logUsual);
}
