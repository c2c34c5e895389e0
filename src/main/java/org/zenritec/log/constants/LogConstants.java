/*
 * Shared keys for log records: the normal type code, trace-id and saved-context keys, and the
 * request-id and request-sequence header names.
 */
package org.zenritec.log.constants;

public interface LogConstants {

    /**
     * 常规日志类型
     */
    String LOG_NORMAL_TYPE = "1";

    /**
     * 日志链路追踪id信息
     */
    String TRACE_ID = "traceId";

    /**
     * 异步处理时，记录主线程的traceId等信息，用于异步结束后恢复traceId等信息用于日志输出跟踪
     */
    String PRE_MSG = "preMsg";

    /**
     * 请求头的请求ID字段
     */
    String HEADER_REQUEST_ID = "X-Request-ID";

    /**
     * 请求头的请求序号字段
     */
    String HEADER_REQUEST_SEQ = "X-Request-Seq";
}
