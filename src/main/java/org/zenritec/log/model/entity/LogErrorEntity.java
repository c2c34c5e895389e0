/*
 * Row type for log_error. ErrorLogApplicationPublisher fills it from a throwable: the full stack
 * trace, plus the class, method, file and line of the first stack frame. LogError extends it for
 * publishing.
 */
package org.zenritec.log.model.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import org.zenritec.log.model.AbstractLog;

/**
 * 错误日志表 log_error
 */
@TableName("log_error")
public class LogErrorEntity extends AbstractLog {

    /**
     * 堆栈信息
     */
    private String stackTrace;
    /**
     * 异常名
     */
    private String exceptionName;
    /**
     * 异常信息
     */
    private String message;
    /**
     * 抛出异常的类
     */
    private String methodClass;
    /**
     * 抛出异常的方法
     */
    private String methodName;
    /**
     * 文件名
     */
    private String fileName;
    /**
     * 代码行数
     */
    private Integer lineNumber;

    public String getStackTrace() {
        return stackTrace;
    }

    public void setStackTrace(String stackTrace) {
        this.stackTrace = stackTrace;
    }

    public String getExceptionName() {
        return exceptionName;
    }

    public void setExceptionName(String exceptionName) {
        this.exceptionName = exceptionName;
    }

    public String getMessage() {
        return message;
    }

    /**
     * May be null, since a throwable's getMessage returns null when it was created without a
     * message.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public String getMethodClass() {
        return methodClass;
    }

    /**
     * Taken from stack frame 0, the point where the throwable was created, not where it was
     * caught.
     */
    public void setMethodClass(String methodClass) {
        this.methodClass = methodClass;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * May be null, since StackTraceElement.getFileName returns null when the source file is
     * unknown.
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public Integer getLineNumber() {
        return lineNumber;
    }

    /**
     * Integer, so it stays null when the throwable had no stack frames. A frame that exists can
     * still give a negative number, such as -2 for a native method.
     */
    public void setLineNumber(Integer lineNumber) {
        this.lineNumber = lineNumber;
    }
}
