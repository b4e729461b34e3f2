/*
 * Unchecked exception for an HTTP response that keeps its status code and the response.
 */
package app.core;

import java.util.Objects;
import retrofit2.Response;

public class HttpException extends RuntimeException {
    public final int code;
    /**
     * Transient, so serializing the exception keeps the code but drops the response.
     */
    public final transient Response<?> response;

    public HttpException(Response<?> httpResponse) {
        // requireNonNull runs first, so a null response throws NullPointerException with "response
        // == null"; otherwise the message reads like "HTTP 404 Not Found".
        super("HTTP " + ((Response) Objects.requireNonNull(httpResponse, "response == null")).code() + " " + httpResponse.message());
        Response<?> status = httpResponse;
        this.code = status.code();
        String message = status.message();
        this.response = httpResponse;
    }
}
