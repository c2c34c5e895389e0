package org.zenritec.log.event;

import java.util.Map;

import org.springframework.context.ApplicationEvent;

/**
 * 通用日志事件: its source is a map holding the LogUsual under {@link org.zenritec.log.constants.EventConstants#EVENT_LOG}.
 */
public class UsualLogApplicationEvent extends ApplicationEvent {

    public UsualLogApplicationEvent(Map<String, Object> source) {
        super(source);
    }
}
