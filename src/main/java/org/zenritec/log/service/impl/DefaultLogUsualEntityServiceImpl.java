package org.zenritec.log.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import org.zenritec.log.mapper.LogUsualEntityMapper;
import org.zenritec.log.model.entity.LogUsualEntity;
import org.zenritec.log.service.LogUsualEntityService;

/**
 * <p>
 *  服务实现类
 * </p>
 *
 */
public class DefaultLogUsualEntityServiceImpl<M extends LogUsualEntityMapper<E>, E extends LogUsualEntity>
        extends ServiceImpl<M, E> implements LogUsualEntityService<E> {
}
