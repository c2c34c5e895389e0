package org.zenritec.log.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import org.zenritec.log.model.entity.LogErrorEntity;

/**
 * MyBatis-Plus mapper of the log_error table.
 */
public interface LogErrorEntityMapper<E extends LogErrorEntity> extends BaseMapper<E> {
}
