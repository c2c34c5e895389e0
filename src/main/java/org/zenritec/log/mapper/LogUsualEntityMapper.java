package org.zenritec.log.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import org.zenritec.log.model.entity.LogUsualEntity;

/**
 * MyBatis-Plus mapper of the log_usual table.
 */
public interface LogUsualEntityMapper<E extends LogUsualEntity> extends BaseMapper<E> {
}
