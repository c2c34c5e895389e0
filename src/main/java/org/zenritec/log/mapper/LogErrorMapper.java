package org.zenritec.log.mapper;

import org.zenritec.log.model.entity.LogError;

/**
 * The log_error mapper that the component registers: MyBatis-Plus builds its statements for the
 * LogError entity named here.
 */
public interface LogErrorMapper extends LogErrorEntityMapper<LogError> {
}
