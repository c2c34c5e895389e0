/*
 * MyBatis-Plus service contract for LogErrorEntity types, adding nothing to IService.
 */
package org.zenritec.log.service;

import com.baomidou.mybatisplus.extension.service.IService;

import org.zenritec.log.model.entity.LogErrorEntity;

public interface LogErrorEntityService<E extends LogErrorEntity> extends IService<E> {
}
