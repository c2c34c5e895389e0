/*
 * Narrows LogApiEntityService to LogApi subtypes and declares no further methods.
 */
package org.zenritec.log.service;

import org.zenritec.log.model.entity.LogApi;

public interface LogApiService<E extends LogApi> extends LogApiEntityService<E> {
}
