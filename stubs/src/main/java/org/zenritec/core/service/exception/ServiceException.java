/*
 * Stand-in for the platform module org.zenritec.core (not available here): a business error.
 */
package org.zenritec.core.service.exception;

import org.zenritec.commons.api.ResultCode;
import org.zenritec.commons.api.ResultCodeEnum;

/**
 * A business error with result code FAILURE.
 */
public class ServiceException extends RuntimeException {

    private final ResultCode resultCode = ResultCodeEnum.FAILURE;

    public ServiceException(String message) {
        super(message);
    }

    public ResultCode getResultCode() {
        return resultCode;
    }
}
