package org.zenritec.log.event;

import java.util.Map;

import org.springframework.context.ApplicationEvent;

/**
 * 错误日志事件: its source is a map holding the LogError under {@link org.zenritec.log.constants.EventConstants#EVENT_LOG}.
 */
public class ErrorLogApplicationEvent extends ApplicationEvent {

    public ErrorLogApplicationEvent(Map<String, Object> source) {
        super(source);
    }
}
