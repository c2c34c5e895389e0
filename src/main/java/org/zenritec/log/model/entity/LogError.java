package org.zenritec.log.model.entity;

/**
 * The log that publishers fill and services save, a row of log_error.
 */
public class LogError extends LogErrorEntity {
}
