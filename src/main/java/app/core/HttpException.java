package app.core;

import java.util.Objects;

/**
 * The message has the form "HTTP <code> <message>"; for example, 404 with "Not Found" gives "HTTP
 * 404 Not Found".
 */
public class HttpException extends RuntimeException {
    public final int code;
    /**
     * transient: the response is left out when the exception is serialized.
     */
    public final transient HttpResponse<?> response;

    public HttpException(HttpResponse<?> httpResponse) {
        // A null response is rejected here, before any field is read.
        super("HTTP " + ((HttpResponse) Objects.requireNonNull(httpResponse, "response == null")).status.code + " " + httpResponse.status.message);
        RawResponse status = httpResponse.status;
        this.code = status.code;
        String message = status.message;
        this.response = httpResponse;
    }
}
