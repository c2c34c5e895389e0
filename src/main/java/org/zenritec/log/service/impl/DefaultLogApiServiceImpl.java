/*
 * Generic LogApi service that inherits all its behaviour from DefaultLogApiEntityServiceImpl over
 * a LogApiEntityMapper and adds none.
 */
package org.zenritec.log.service.impl;

import org.zenritec.log.mapper.LogApiEntityMapper;
import org.zenritec.log.model.entity.LogApi;
import org.zenritec.log.service.LogApiService;

public class DefaultLogApiServiceImpl<M extends LogApiEntityMapper<E>, E extends LogApi>
    extends DefaultLogApiEntityServiceImpl<M, E> implements LogApiService<E> {
}
