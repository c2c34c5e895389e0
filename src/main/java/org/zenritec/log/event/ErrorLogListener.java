/*
 * Final step of an error log's path. ErrorLogApplicationPublisher has filled the exception and
 * request fields and published the map, and Spring calls this listener for each such event; the
 * listener completes the LogError and saves it through PlatformLogService.
 */
package org.zenritec.log.event;

import java.util.Map;

import org.springframework.context.ApplicationListener;
import org.zenritec.log.LogOperations;
import org.zenritec.log.constants.EventConstants;
import org.zenritec.log.model.entity.LogError;
import org.zenritec.log.service.PlatformLogService;

/**
 * Adds application and server details to the published LogError and saves it.
 */
public class ErrorLogListener implements ApplicationListener<ErrorLogApplicationEvent> {

    private final LogOperations logOperations;
    private final PlatformLogService platformLogService;

    public ErrorLogListener(LogOperations logOperations, PlatformLogService platformLogService) {
        this.logOperations = logOperations;
        this.platformLogService = platformLogService;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onApplicationEvent(ErrorLogApplicationEvent event) {
        // Unchecked cast of the EVENT_LOG entry, the key under which the publisher puts the
        // LogError.
        LogError logError = (LogError) ((Map<String, Object>) event.getSource()).get(EventConstants.EVENT_LOG);
        // Must come before saveErrorLog so that the saved row carries the added fields.
        logOperations.addOtherInfoToLog(logError);
        platformLogService.saveErrorLog(logError);
    }
}
