/*
 * Manages the SLF4J MDC entries for a trace id and a message prefix. insert stores a fresh trace
 * id together with the prefix, and remove clears both keys. Because MDC values are bound to the
 * thread, they stay there until remove runs.
 */
package org.zenritec.log.util;

import org.slf4j.MDC;
import org.zenritec.log.constants.LogConstants;
import org.zenritec.sdk.toolkit.util.lang.StrUtil;

public class LogTraceUtil {

    private static final String TRACE_ID = LogConstants.TRACE_ID;
    public static final String PRE_MSG = LogConstants.PRE_MSG;

    /**
     * Each call returns a new random UUID, so no two inserts share a trace id.
     */
    public static String getTraceId() {
        return StrUtil.fastRandomUUID();
    }

    public static boolean insertTraceId() {
        return insertTraceId(getTraceId());
    }

    public static boolean insertTraceId(String traceId) {
        MDC.put(TRACE_ID, traceId);
        return true;
    }

    public static boolean insert(String preMsg) {
        insertTraceId();
        MDC.put(PRE_MSG, preMsg);
        return true;
    }

    public static boolean remove() {
        MDC.remove(TRACE_ID);
        MDC.remove(PRE_MSG);
        return true;
    }
}
