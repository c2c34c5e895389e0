/*
 * Generic LogError service that inherits all its behaviour from DefaultLogErrorEntityServiceImpl
 * over a LogErrorEntityMapper and adds none.
 */
package org.zenritec.log.service.impl;

import org.zenritec.log.mapper.LogErrorEntityMapper;
import org.zenritec.log.model.entity.LogError;
import org.zenritec.log.service.LogErrorService;

public class DefaultLogErrorServiceImpl<M extends LogErrorEntityMapper<E>, E extends LogError>
    extends DefaultLogErrorEntityServiceImpl<M, E> implements LogErrorService<E> {
}
