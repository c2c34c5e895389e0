/*
 * Stand-in for the platform module org.zenritec.security (not available here): a sign-in error.
 */
package org.zenritec.security.exception;

import org.zenritec.commons.api.ResultCode;
import org.zenritec.commons.api.ResultCodeEnum;

/**
 * A sign-in error with result code FAILURE.
 */
public class SecurityAuthException extends RuntimeException {

    private final ResultCode resultCode = ResultCodeEnum.FAILURE;

    public SecurityAuthException(String message) {
        super(message);
    }

    public ResultCode getResultCode() {
        return resultCode;
    }
}
