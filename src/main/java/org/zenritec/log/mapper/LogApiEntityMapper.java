package org.zenritec.log.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import org.zenritec.log.model.entity.LogApiEntity;

/**
 * MyBatis-Plus mapper of the log_api table.
 */
public interface LogApiEntityMapper<E extends LogApiEntity> extends BaseMapper<E> {
}
