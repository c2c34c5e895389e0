/*
 * Narrows LogUsualEntityService to LogUsual subtypes and declares no further methods.
 */
package org.zenritec.log.service;

import org.zenritec.log.model.entity.LogUsual;

public interface LogUsualService<E extends LogUsual> extends LogUsualEntityService<E> {
}
