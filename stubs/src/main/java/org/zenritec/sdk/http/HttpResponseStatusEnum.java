/*
 * Stand-in for the platform module org.zenritec.sdk (not available here): HTTP statuses.
 */
package org.zenritec.sdk.http;

/**
 * HTTP statuses with their reason phrases.
 */
public enum HttpResponseStatusEnum {

    BAD_REQUEST(400, "Bad Request"),
    UNAUTHORIZED(401, "Unauthorized"),
    NOT_FOUND(404, "Not Found"),
    INTERNAL_SERVER_ERROR(500, "Internal Server Error");

    private final int value;
    private final String reasonPhrase;

    HttpResponseStatusEnum(int value, String reasonPhrase) {
        this.value = value;
        this.reasonPhrase = reasonPhrase;
    }

    public int value() {
        return value;
    }

    public String getReasonPhrase() {
        return reasonPhrase;
    }
}
