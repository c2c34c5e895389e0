package org.zenritec.log.error;

import org.zenritec.commons.api.R;
import org.zenritec.core.service.exception.ServiceException;
import org.zenritec.security.exception.SecurityAuthException;

/**
 * 业务异常/系统异常或JVM异常的统一响应处理
 */
public interface PlatformRestExceptionTranslator {

    /**
     * 业务异常统一处理
     */
    R handleError(ServiceException e);

    /**
     * 认证异常统一处理
     */
    R handleError(SecurityAuthException e);

    /**
     * 系统异常统一处理
     */
    R handleError(Throwable e);
}
