package org.zenritec.log.event;

import java.util.Map;

import org.springframework.context.ApplicationEvent;

/**
 * API日志事件: its source is a map holding the LogApi under {@link org.zenritec.log.constants.EventConstants#EVENT_LOG}.
 */
public class ApiLogApplicationEvent extends ApplicationEvent {

    public ApiLogApplicationEvent(Map<String, Object> source) {
        super(source);
    }
}
