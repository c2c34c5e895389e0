/*
 * Default helpers that build failure results from HTTP statuses, exceptions and messages. Four
 * overloads pass a null result code into the three-argument failResult, which then yields
 * R.fail(httpStatus, msg). Implementers can override httpStatusFailMessage to change the text used
 * when only a status and a result code are given.
 */
package org.zenritec.log.error;

import org.springframework.http.HttpStatus;
import org.zenritec.commons.api.R;
import org.zenritec.commons.api.ResultCode;
import org.zenritec.commons.api.ResultCodeEnum;
import org.zenritec.sdk.http.HttpResponseStatusEnum;

public interface ServerErrorAttributes {

    default R failResult(HttpResponseStatusEnum httpStatus) {
        return failResult(httpStatus.getReasonPhrase(), httpStatus.value(), null);
    }

    default R failResult(HttpStatus httpStatus) {
        return failResult(httpStatus.getReasonPhrase(), httpStatus.value(), null);
    }

    default R failResult(Throwable error, int httpStatus) {
        return failResult(error.getMessage(), httpStatus, null);
    }

    default R failResult(String msg, int httpStatus) {
        return failResult(msg, httpStatus, null);
    }

    default R failResult(String msg, ResultCode resultCode) {
        if (null == resultCode) {
            return R.fail(msg);
        }
        // A non-null code selects the generic FAILURE code and keeps the message unchanged.
        return R.fail(ResultCodeEnum.FAILURE, msg);
    }

    default R failResult(int httpStatus, ResultCode resultCode) {
        return failResult(httpStatusFailMessage(), httpStatus, resultCode);
    }

    default R failResult(String msg, int httpStatus, ResultCode resultCode) {
        if (null == resultCode) {
            return R.fail(httpStatus, msg);
        }
        // With a result code, the status is added to the text: "Not Found" and 404 give "Not Found
        // 404" under the FAILURE code.
        return R.fail(ResultCodeEnum.FAILURE, String.format("%s %s", msg, httpStatus));
    }

    default String httpStatusFailMessage() {
        return "Unknown system error[HttpStatus]:";
    }
}
