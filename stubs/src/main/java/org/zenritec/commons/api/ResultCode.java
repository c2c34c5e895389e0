/*
 * Stand-in for the platform module org.zenritec.commons (not available here): result code contract.
 */
package org.zenritec.commons.api;

/**
 * A result code with its default message.
 */
public interface ResultCode {

    int getCode();

    String getMessage();
}
