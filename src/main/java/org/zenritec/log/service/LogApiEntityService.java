/*
 * MyBatis-Plus service contract for LogApiEntity types, adding nothing to IService.
 */
package org.zenritec.log.service;

import com.baomidou.mybatisplus.extension.service.IService;

import org.zenritec.log.model.entity.LogApiEntity;

public interface LogApiEntityService<E extends LogApiEntity> extends IService<E> {
}
