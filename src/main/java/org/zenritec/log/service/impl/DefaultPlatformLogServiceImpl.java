/*
 * Persists API, error and usual log entities by passing each one unchanged to the matching
 * constructor-injected service's save call, so the Boolean returned is exactly what that service
 * reports. The three methods share no state and never touch each other's service, so a caller
 * picks the method purely by the entity type it holds.
 */
package org.zenritec.log.service.impl;

import org.zenritec.log.model.entity.LogApi;
import org.zenritec.log.model.entity.LogError;
import org.zenritec.log.model.entity.LogUsual;
import org.zenritec.log.service.LogApiService;
import org.zenritec.log.service.LogErrorService;
import org.zenritec.log.service.LogUsualService;
import org.zenritec.log.service.PlatformLogService;

/**
 * Saves each log kind through its MyBatis-Plus service; the result is whether the row was saved.
 */
public class DefaultPlatformLogServiceImpl implements PlatformLogService {

    /**
     * The three services are set once in the constructor and never reassigned, and each one is
     * used by exactly one save method below.
     */
    private final LogApiService<LogApi> logApiService;
    private final LogErrorService<LogError> logErrorService;
    private final LogUsualService<LogUsual> logUsualService;

    public DefaultPlatformLogServiceImpl(LogApiService<LogApi> logApiService, LogErrorService<LogError> logErrorService,
                                         LogUsualService<LogUsual> logUsualService) {
        this.logApiService = logApiService;
        this.logErrorService = logErrorService;
        this.logUsualService = logUsualService;
    }

    @Override
    public Boolean saveUsualLog(LogUsual logUsual) {
        return logUsualService.save(logUsual);
    }

    @Override
    public Boolean saveApiLog(LogApi logApi) {
        return logApiService.save(logApi);
    }

    @Override
    public Boolean saveErrorLog(LogError logError) {
        return logErrorService.save(logError);
    }
}
