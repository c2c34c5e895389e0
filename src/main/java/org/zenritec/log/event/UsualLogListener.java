/*
 * Final step of a usual log's path. A publisher wraps the LogUsual in a map under
 * EventConstants.EVENT_LOG and raises the event, then Spring calls onApplicationEvent here, which
 * completes the entity and passes it to PlatformLogService.
 */
package org.zenritec.log.event;

import java.util.Map;

import org.springframework.context.ApplicationListener;
import org.zenritec.log.LogOperations;
import org.zenritec.log.constants.EventConstants;
import org.zenritec.log.model.entity.LogUsual;
import org.zenritec.log.service.PlatformLogService;

/**
 * Adds application and server details to the published LogUsual and saves it.
 */
public class UsualLogListener implements ApplicationListener<UsualLogApplicationEvent> {

    private final LogOperations logOperations;
    private final PlatformLogService platformLogService;

    public UsualLogListener(LogOperations logOperations, PlatformLogService platformLogService) {
        this.logOperations = logOperations;
        this.platformLogService = platformLogService;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onApplicationEvent(UsualLogApplicationEvent event) {
        // Unchecked cast: anything other than a LogUsual stored under EVENT_LOG raises
        // ClassCastException here.
        LogUsual logUsual = (LogUsual) ((Map<String, Object>) event.getSource()).get(EventConstants.EVENT_LOG);
        // Must come before saveUsualLog so that the saved row carries the added fields.
        logOperations.addOtherInfoToLog(logUsual);
        platformLogService.saveUsualLog(logUsual);
    }
}
