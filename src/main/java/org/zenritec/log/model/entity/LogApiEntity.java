/*
 * Row type for log_api. @TableName binds it, with the AbstractLog fields it inherits, to that
 * table, and LogApi extends it without adding fields.
 */
package org.zenritec.log.model.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import org.zenritec.log.model.AbstractLog;

/**
 * API日志表 log_api
 */
@TableName("log_api")
public class LogApiEntity extends AbstractLog {

    /**
     * 日志类型
     */
    private String type;
    /**
     * 日志标题
     */
    private String title;
    /**
     * 执行时间, in milliseconds
     */
    private String time;
    /**
     * 方法所在类
     */
    private String methodClass;
    /**
     * 方法名
     */
    private String methodName;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    /**
     * time is text, while ApiLogAspect measures a long count of milliseconds: a call that ran 35
     * ms gives 35, which has to be converted to a string such as "35" before it is set.
     */
    public void setTime(String time) {
        this.time = time;
    }

    public String getMethodClass() {
        return methodClass;
    }

    public void setMethodClass(String methodClass) {
        this.methodClass = methodClass;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }
}
