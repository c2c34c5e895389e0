/*
 * Stand-in for the platform module org.zenritec.commons (not available here): system property names.
 */
package org.zenritec.commons.constants;

/**
 * System property names.
 */
public interface SystemPropertiesConstants {

    interface Spring {

        /**
         * {@code logging.config}
         */
        String LOGGING_CONFIG = "logging.config";
    }
}
