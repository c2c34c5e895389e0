/*
 * Base for the REST exception advice: business exceptions answer 400 and authentication exceptions
 * answer 401. Each is logged with its stack trace and turned into a failure result that carries
 * the exception's own result code and message. Subclasses add the catch-all Throwable handler and
 * read the error publisher through getErrorLogPublisher.
 */
package org.zenritec.log.error;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.zenritec.commons.api.R;
import org.zenritec.core.service.exception.ServiceException;
import org.zenritec.log.publisher.ErrorLogApplicationPublisher;
import org.zenritec.security.exception.SecurityAuthException;

/**
 * 业务异常/系统异常或JVM异常的统一响应处理
 */
public abstract class AbstractPlatformRestExceptionTranslator implements PlatformRestExceptionTranslator {

    /**
     * Built from getClass(), so entries are logged under the concrete subclass's name.
     */
    protected final Logger log = LoggerFactory.getLogger(getClass());
    private final ErrorLogApplicationPublisher errorLogPublisher;

    public AbstractPlatformRestExceptionTranslator(ErrorLogApplicationPublisher errorLogPublisher) {
        this.errorLogPublisher = errorLogPublisher;
    }

    /**
     * The publisher may be null; the subclasses check it before publishing.
     */
    protected ErrorLogApplicationPublisher getErrorLogPublisher() {
        return errorLogPublisher;
    }

    /**
     * 业务异常统一处理
     */
    @Override
    @ExceptionHandler(ServiceException.class)
    @ResponseStatus(HttpStatus.BAD_REQUEST)
    public R handleError(ServiceException e) {
        log.error("业务异常", e);
        return R.fail(e.getResultCode(), e.getMessage());
    }

    /**
     * 认证异常统一处理
     */
    @Override
    @ExceptionHandler(SecurityAuthException.class)
    @ResponseStatus(HttpStatus.UNAUTHORIZED)
    public R handleError(SecurityAuthException e) {
        log.error("认证异常", e);
        return R.fail(e.getResultCode(), e.getMessage());
    }
}
