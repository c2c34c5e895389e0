/*
 * Stand-in for the platform module org.zenritec.sdk (not available here): object helpers.
 */
package org.zenritec.sdk.toolkit.util.lang;

import org.springframework.util.ObjectUtils;

/**
 * Object helpers.
 */
public class ObjUtil {

    /**
     * False for null, and for an empty string, array, collection or map.
     */
    public static boolean isNotEmptyObject(Object object) {
        return !ObjectUtils.isEmpty(object);
    }
}
