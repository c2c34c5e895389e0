package org.zenritec.log.mapper;

import org.zenritec.log.model.entity.LogApi;

/**
 * The log_api mapper that the component registers: MyBatis-Plus builds its statements for the
 * LogApi entity named here.
 */
public interface LogApiMapper extends LogApiEntityMapper<LogApi> {
}
