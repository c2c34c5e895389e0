/*
 * Row type for log_usual. Besides the AbstractLog columns it stores a level, a business id and the
 * log data as plain strings with no checks, and LogUsual extends it for publishing and saving.
 */
package org.zenritec.log.model.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import org.zenritec.log.model.AbstractLog;

/**
 * 通用日志表 log_usual
 */
@TableName("log_usual")
public class LogUsualEntity extends AbstractLog {

    /**
     * 日志级别
     */
    private String logLevel;
    /**
     * 日志业务id
     */
    private String logId;
    /**
     * 日志数据
     */
    private String logData;

    public String getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(String logLevel) {
        this.logLevel = logLevel;
    }

    public String getLogId() {
        return logId;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public String getLogData() {
        return logData;
    }

    public void setLogData(String logData) {
        this.logData = logData;
    }
}
