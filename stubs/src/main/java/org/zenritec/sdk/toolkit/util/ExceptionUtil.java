/*
 * Stand-in for the platform module org.zenritec.sdk (not available here): exception helpers.
 */
package org.zenritec.sdk.toolkit.util;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Exception helpers.
 */
public class ExceptionUtil {

    /**
     * The stack trace as printed by printStackTrace.
     */
    public static String stackTrace(Throwable e) {
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
