/*
 * Contract for completing a log record with its request details and with its application and
 * server details.
 */
package org.zenritec.log;

import org.zenritec.log.model.AbstractLog;

public interface LogOperations {

    /**
     * 补全日志的请求信息
     *
     * @param abstractLog
     */
    void addRequestInfoToLog(AbstractLog abstractLog);

    /**
     * 补充应用信息，服务器信息
     *
     * @param abstractLog
     */
    void addOtherInfoToLog(AbstractLog abstractLog);
}
