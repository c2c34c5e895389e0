/*
 * Catch-all WebFlux error advice at highest precedence. A Throwable that no narrower handler
 * matches is logged, published as an error event with the current request path when a publisher
 * exists, and answered as HTTP 500. Spring picks the most specific @ExceptionHandler, so
 * ServiceException and SecurityAuthException still reach the inherited 400 and 401 handlers.
 */
package org.zenritec.log.error;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestControllerAdvice;
import org.zenritec.commons.api.R;
import org.zenritec.commons.api.ResultCodeEnum;
import org.zenritec.commons.util.Func;
import org.zenritec.commons.util.web.ReactiveRequests;
import org.zenritec.log.publisher.ErrorLogApplicationPublisher;

@RestControllerAdvice
@Order(Ordered.HIGHEST_PRECEDENCE)
public class PlatformReactiveRestExceptionTranslator extends AbstractPlatformRestExceptionTranslator {

    /**
     * Its own logger, also built from getClass(); handleError here uses it in place of the
     * inherited field.
     */
    protected final Logger log = LoggerFactory.getLogger(getClass());

    public PlatformReactiveRestExceptionTranslator(ErrorLogApplicationPublisher errorLogPublisher) {
        super(errorLogPublisher);
    }

    /**
     * 全局异常.
     */
    @Override
    @ExceptionHandler(value = Throwable.class)
    @ResponseStatus(HttpStatus.INTERNAL_SERVER_ERROR)
    public R handleError(Throwable e) {
        log.error("服务器异常", e);
        ErrorLogApplicationPublisher publisher = getErrorLogPublisher();
        if (null != publisher) {
            publisher.publishEvent(e, ReactiveRequests.getCurrentRequestUriPath());
        }
        // Uses the exception message, or the enum's default message when that is empty, so a
        // NullPointerException with no message gets the INTERNAL_SERVER_ERROR text.
        return R.fail(ResultCodeEnum.INTERNAL_SERVER_ERROR, Func.isEmpty(e.getMessage()) ? ResultCodeEnum.INTERNAL_SERVER_ERROR.getMessage()
                : e.getMessage());
    }
}
