package app.core;

/**
 * Failure of an {@link HttpRequest}: sending, reading the response or reading a header.
 */
public class HttpRequestException extends Exception {

    public HttpRequestException(String message) {
        super(message);
    }

    public HttpRequestException(String message, Throwable cause) {
        super(message, cause);
    }
}
