/*
 * Generic LogUsual service that inherits all its behaviour from DefaultLogUsualEntityServiceImpl
 * over a LogUsualEntityMapper and adds none.
 */
package org.zenritec.log.service.impl;

import org.zenritec.log.mapper.LogUsualEntityMapper;
import org.zenritec.log.model.entity.LogUsual;
import org.zenritec.log.service.LogUsualService;

public class DefaultLogUsualServiceImpl<M extends LogUsualEntityMapper<E>, E extends LogUsual>
    extends DefaultLogUsualEntityServiceImpl<M, E> implements LogUsualService<E> {
}
