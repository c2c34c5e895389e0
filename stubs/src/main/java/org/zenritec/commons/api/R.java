/*
 * Stand-in for the platform module org.zenritec.commons (not available here): the response body.
 */
package org.zenritec.commons.api;

/**
 * Response body with a code, a success flag and a message; only the fail results are used here.
 */
public class R {

    private final int code;
    private final boolean success;
    private final String msg;

    private R(int code, boolean success, String msg) {
        this.code = code;
        this.success = success;
        this.msg = msg;
    }

    public static R fail(String msg) {
        return fail(ResultCodeEnum.FAILURE, msg);
    }

    public static R fail(int code, String msg) {
        return new R(code, false, msg);
    }

    public static R fail(ResultCode resultCode, String msg) {
        return fail(resultCode.getCode(), msg);
    }

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
