/*
 * Stand-in for the platform module org.zenritec.sdk (not available here): string helpers.
 */
package org.zenritec.sdk.toolkit.util.lang;

import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

/**
 * String helpers.
 */
public class StrUtil {

    /**
     * The string without the suffix, when it ends with it; null stays null.
     */
    public static String removeSuffix(String str, String suffix) {
        if (null != str && null != suffix && str.endsWith(suffix)) {
            return str.substring(0, str.length() - suffix.length());
        }
        return str;
    }

    /**
     * A random UUID in 32 hex digits, from a non-secure random source.
     */
    public static String fastRandomUUID() {
        ThreadLocalRandom random = ThreadLocalRandom.current();
        return new UUID(random.nextLong(), random.nextLong()).toString().replace("-", "");
    }
}
