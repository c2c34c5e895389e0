package org.zenritec.log.service.impl;

import org.zenritec.log.mapper.LogErrorEntityMapper;
import org.zenritec.log.model.entity.LogErrorEntity;
import org.zenritec.log.service.LogErrorEntityService;
import org.zenritec.mybatisplus.base.BaseEnhancedServiceImpl;

/**
 * <p>
 *  服务实现类
 * </p>
 *
 */
public class DefaultLogErrorEntityServiceImpl<M extends LogErrorEntityMapper<E>, E extends LogErrorEntity>
        extends BaseEnhancedServiceImpl<M, E> implements LogErrorEntityService<E> {

}
