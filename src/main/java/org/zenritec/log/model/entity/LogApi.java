package org.zenritec.log.model.entity;

/**
 * The log that publishers fill and services save, a row of log_api.
 */
public class LogApi extends LogApiEntity {
}
