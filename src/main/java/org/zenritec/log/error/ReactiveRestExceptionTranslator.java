/*
 * Maps WebFlux framework exceptions to failure results with matching HTTP statuses: bad input to
 * 400, server errors to 500, unsupported content type to 415, a disallowed method to 405 and an
 * unacceptable response type to 406. Each handler logs a warning and builds its message from one
 * detail of the exception. The class has the same highest precedence as the catch-all advice but
 * stands alone and publishes no error event.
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
import org.springframework.web.server.MethodNotAllowedException;
import org.springframework.web.server.NotAcceptableStatusException;
import org.springframework.web.server.ServerErrorException;
import org.springframework.web.server.ServerWebInputException;
import org.springframework.web.server.UnsupportedMediaTypeStatusException;
import org.zenritec.commons.api.R;
import org.zenritec.commons.api.ResultCodeEnum;

@RestControllerAdvice
@Order(Ordered.HIGHEST_PRECEDENCE)
public class ReactiveRestExceptionTranslator {

    protected final Logger log = LoggerFactory.getLogger(getClass());

    /**
     * 参数异常
     */
    @ResponseStatus(HttpStatus.BAD_REQUEST)
    @ExceptionHandler(ServerWebInputException.class)
    public R handleError(ServerWebInputException e) {
        log.warn("参数校验失败", e.getMessage());
        // Names only the offending method parameter, e.g. "参数校验失败: userId", instead of the full
        // exception text.
        String message = String.format("参数校验失败: %s", e.getMethodParameter().getParameterName());
        return R.fail(ResultCodeEnum.PARAM_VALID_ERROR, message);
    }

    /**
     * 服务器异常
     */
    @ResponseStatus(HttpStatus.INTERNAL_SERVER_ERROR)
    @ExceptionHandler(ServerErrorException.class)
    public R handleError(ServerErrorException e) {
        log.warn("服务器异常", e.getMessage());
        // Puts the exception's own message after the prefix.
        String message = String.format("服务器异常: %s", e.getMessage());
        return R.fail(ResultCodeEnum.INTERNAL_SERVER_ERROR, message);
    }

    @ResponseStatus(HttpStatus.UNSUPPORTED_MEDIA_TYPE)
    @ExceptionHandler(UnsupportedMediaTypeStatusException.class)
    public R handleError(UnsupportedMediaTypeStatusException e) {
        log.warn("不支持当前媒体类型", e.getMessage());
        // Reports the rejected request content type, e.g. "不支持当前媒体类型: text/plain".
        String message = String.format("不支持当前媒体类型: %s", e.getContentType().toString());
        return R.fail(ResultCodeEnum.MEDIA_TYPE_NOT_SUPPORTED, message);
    }

    /**
     * 405错误
     */
    @ResponseStatus(HttpStatus.METHOD_NOT_ALLOWED)
    @ExceptionHandler(MethodNotAllowedException.class)
    public R handleError(MethodNotAllowedException e) {
        log.warn("不支持当前请求方法", e.getMessage());
        // Reports the refused request method, e.g. "不支持当前请求方法: DELETE".
        String message = String.format("不支持当前请求方法: %s", e.getHttpMethod());
        return R.fail(ResultCodeEnum.METHOD_NOT_SUPPORTED, message);
    }

    @ResponseStatus(HttpStatus.NOT_ACCEPTABLE)
    @ExceptionHandler(NotAcceptableStatusException.class)
    public R handleError(NotAcceptableStatusException e) {
        log.warn("不支持当前媒体类型", e.getMessage());
        // A 406 reuses the 415 result code; the message lists the types the server can produce,
        // e.g. "[application/json]".
        String message = String.format("不支持当前媒体类型: %s", e.getSupportedMediaTypes());
        return R.fail(ResultCodeEnum.MEDIA_TYPE_NOT_SUPPORTED, message);
    }
}
