/*
 * Exercises the failResult overloads through an empty anonymous subtype of ServerErrorAttributes,
 * so only its inherited behaviour runs. The checks cover how code and message are chosen with and
 * without a result code.
 */
package org.zenritec.log.error;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpStatus;
import org.zenritec.commons.api.R;
import org.zenritec.commons.api.ResultCodeEnum;
import org.zenritec.sdk.http.HttpResponseStatusEnum;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The fail results of the ServerErrorAttributes mixin.
 */
class ServerErrorAttributesTest {

    private final ServerErrorAttributes attributes = new ServerErrorAttributes() {
    };

    @Test
    void withoutResultCodeTheStatusIsTheCode() {
        // Without a result code, the HTTP status becomes the code and its reason phrase the
        // message, for example 404 and Not Found. An exception paired with 503 keeps 503 and takes
        // the exception's message, which here is null.
        assertThat(attributes.failResult(HttpStatus.NOT_FOUND)).extracting(R::getCode, R::getMsg).containsExactly(404, "Not Found");
        assertThat(attributes.failResult(HttpResponseStatusEnum.UNAUTHORIZED)).extracting(R::getCode, R::getMsg)
            .containsExactly(401, "Unauthorized");
        assertThat(attributes.failResult(new IllegalStateException(), 503)).extracting(R::getCode, R::getMsg)
            .containsExactly(503, null);
        // A null result code falls back to FAILURE's code while keeping the given message gone.
        assertThat(attributes.failResult("gone", (ResultCodeEnum) null)).extracting(R::getCode, R::getMsg)
            .containsExactly(ResultCodeEnum.FAILURE.getCode(), "gone");
    }

    @Test
    void withResultCodeTheCodeIsFailureAndTheStatusIsAppended() {
        // With a result code, the code is always FAILURE's, and a numeric status is appended. So
        // 404 with INTERNAL_SERVER_ERROR gives Unknown system error[HttpStatus]: 404.
        assertThat(attributes.failResult(404, ResultCodeEnum.INTERNAL_SERVER_ERROR)).extracting(R::getCode, R::getMsg)
            .containsExactly(ResultCodeEnum.FAILURE.getCode(), "Unknown system error[HttpStatus]: 404");
        // Given text replaces the result code's message, and the result reports success as false.
        assertThat(attributes.failResult("bad", ResultCodeEnum.PARAM_VALID_ERROR)).extracting(R::getCode, R::getMsg, R::isSuccess)
            .containsExactly(ResultCodeEnum.FAILURE.getCode(), "bad", false);
    }
}
