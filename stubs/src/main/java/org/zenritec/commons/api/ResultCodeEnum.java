/*
 * Stand-in for the platform module org.zenritec.commons (not available here): the result codes the
 * log component uses.
 */
package org.zenritec.commons.api;

/**
 * Result codes, numbered after the HTTP status they go with.
 */
public enum ResultCodeEnum implements ResultCode {

    FAILURE(400, "Business exception"),
    PARAM_VALID_ERROR(400, "Parameter validation failed"),
    METHOD_NOT_SUPPORTED(405, "Request method not supported"),
    MEDIA_TYPE_NOT_SUPPORTED(415, "Media type not supported"),
    INTERNAL_SERVER_ERROR(500, "Internal server error");

    private final int code;
    private final String message;

    ResultCodeEnum(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
