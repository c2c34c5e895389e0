/*
 * Final step of an API log's path. A publisher wraps the LogApi in a map under
 * EventConstants.EVENT_LOG and raises the event, then Spring calls onApplicationEvent here, which
 * completes the entity and hands it to PlatformLogService.
 */
package org.zenritec.log.event;

import java.util.Map;

import org.springframework.context.ApplicationListener;
import org.zenritec.log.LogOperations;
import org.zenritec.log.constants.EventConstants;
import org.zenritec.log.model.entity.LogApi;
import org.zenritec.log.service.PlatformLogService;

/**
 * Adds application and server details to the published LogApi and saves it.
 */
public class ApiLogListener implements ApplicationListener<ApiLogApplicationEvent> {

    private final LogOperations logOperations;
    private final PlatformLogService platformLogService;

    public ApiLogListener(LogOperations logOperations, PlatformLogService platformLogService) {
        this.logOperations = logOperations;
        this.platformLogService = platformLogService;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onApplicationEvent(ApiLogApplicationEvent event) {
        // Unchecked cast: anything other than a LogApi stored under EVENT_LOG raises
        // ClassCastException here.
        LogApi logApi = (LogApi) ((Map<String, Object>) event.getSource()).get(EventConstants.EVENT_LOG);
        // Runs before saving so that the stored row includes the added fields.
        logOperations.addOtherInfoToLog(logApi);
        platformLogService.saveApiLog(logApi);
    }
}
