/*
 * Stand-in for the platform module org.zenritec.sdk (not available here): collection helpers.
 */
package org.zenritec.sdk.toolkit.util.collection;

import java.util.HashMap;
import java.util.Map;

/**
 * Collection helpers.
 */
public class CollUtil {

    public static <K, V> Map<K, V> map() {
        return new HashMap<>();
    }

    public static <K, V> Map<K, V> map(int initialCapacity) {
        return new HashMap<>(initialCapacity);
    }

    public static boolean isNotEmptyMap(Map<?, ?> map) {
        return null != map && !map.isEmpty();
    }
}
