package org.zenritec.log.model.entity;

/**
 * The log that publishers fill and services save, a row of log_usual.
 */
public class LogUsual extends LogUsualEntity {
}
