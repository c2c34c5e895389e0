/*
 * Reads the ELK destination from a JVM system property and returns an empty string when that
 * property is unset.
 */
package org.zenritec.log.util;

import java.util.Properties;

import org.zenritec.log.constants.PlatformLogSystemPropertiesConstants;

public class ElkUtil {

    public static String getDestination() {
        Properties props = System.getProperties();
        return props.getProperty(PlatformLogSystemPropertiesConstants.LOGGING_ELK_DESTINATION, "");
    }
}
