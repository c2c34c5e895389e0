/*
 * Contract with one save method for each log kind (usual, API and error), each of which reports a
 * Boolean result.
 */
package org.zenritec.log.service;

import org.zenritec.log.model.entity.LogApi;
import org.zenritec.log.model.entity.LogError;
import org.zenritec.log.model.entity.LogUsual;

public interface PlatformLogService {

    Boolean saveUsualLog(LogUsual logUsual);

    Boolean saveApiLog(LogApi logApi);

    Boolean saveErrorLog(LogError logError);
}
