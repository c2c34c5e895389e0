/*
 * MyBatis-Plus service contract for LogUsualEntity types, adding nothing to IService.
 */
package org.zenritec.log.service;

import com.baomidou.mybatisplus.extension.service.IService;

import org.zenritec.log.model.entity.LogUsualEntity;

public interface LogUsualEntityService<E extends LogUsualEntity> extends IService<E> {
}
