package org.zenritec.log.service.impl;

import org.zenritec.log.mapper.LogApiEntityMapper;
import org.zenritec.log.model.entity.LogApiEntity;
import org.zenritec.log.service.LogApiEntityService;
import org.zenritec.mybatisplus.base.BaseEnhancedServiceImpl;

/**
 * <p>
 * 服务实现类
 * </p>
 */
public class DefaultLogApiEntityServiceImpl<M extends LogApiEntityMapper<E>, E extends LogApiEntity>
    extends BaseEnhancedServiceImpl<M, E> implements LogApiEntityService<E> {
}
