/*
 * Stand-in for the platform module org.zenritec.commons (not available here): small value helpers.
 */
package org.zenritec.commons.util;

import org.springframework.util.ObjectUtils;

/**
 * Value helpers.
 */
public class Func {

    /**
     * The value as a string, or the default when it is null or empty.
     */
    public static String toStrWithEmpty(Object value, String defaultValue) {
        return isEmpty(value) ? defaultValue : String.valueOf(value);
    }

    /**
     * True for null, and for an empty string, array, collection or map.
     */
    public static boolean isEmpty(Object value) {
        return ObjectUtils.isEmpty(value);
    }
}
