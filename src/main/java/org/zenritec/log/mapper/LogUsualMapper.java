package org.zenritec.log.mapper;

import org.zenritec.log.model.entity.LogUsual;

/**
 * The log_usual mapper that the component registers: MyBatis-Plus builds its statements for the
 * LogUsual entity named here.
 */
public interface LogUsualMapper extends LogUsualEntityMapper<LogUsual> {
}
