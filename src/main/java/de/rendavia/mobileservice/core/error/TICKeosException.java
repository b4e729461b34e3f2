/*
 * Checked IOException for a failed request that keeps the response object and status code in
 * public final fields, also returned by the getters, and builds its message from the request path,
 * status code and the response's message.
 */
package de.rendavia.mobileservice.core.error;

import app.core.TicketExceptionMessage;

import java.io.IOException;

/**
 * Thrown if a request failed.
 */
public final class TICKeosException extends IOException {

    public final TicketExceptionMessage response;
    public final int statusCode;

    public TICKeosException(TicketExceptionMessage response, String requestPath, int statusCode, Throwable throwable) {
        // The response must not be null, because its getMessage() is read while building the
        // message.
        super("Request failed on " + requestPath + " | with status code: " + statusCode + " with message: \"" + response.getMessage() + "\"", throwable);

        this.response = response;
        this.statusCode = statusCode;
    }

    public final TicketExceptionMessage getResponse() {
        return response;
    }

    public final int getStatusCode() {
        return statusCode;
    }
}
