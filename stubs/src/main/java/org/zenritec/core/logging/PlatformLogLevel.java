/*
 * Stand-in for the platform module org.zenritec.core (not available here): request log levels.
 */
package org.zenritec.core.logging;

/**
 * Request log levels; each level logs what the ones before it log.
 */
public enum PlatformLogLevel {

    /**
     * No request log.
     */
    NONE,
    /**
     * Method, URI and parameters.
     */
    BASIC,
    /**
     * Also the request headers.
     */
    HEADERS,
    /**
     * Also the response body.
     */
    BODY
}
