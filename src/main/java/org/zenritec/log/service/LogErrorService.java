/*
 * Narrows LogErrorEntityService to LogError subtypes and declares no further methods.
 */
package org.zenritec.log.service;

import org.zenritec.log.model.entity.LogError;

public interface LogErrorService<E extends LogError> extends LogErrorEntityService<E> {
}
