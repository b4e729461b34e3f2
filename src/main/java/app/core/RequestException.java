package app.core;

/**
 * A planner request that could not complete (for example interrupted while sending, or no host
 * answered).
 */
public class RequestException extends RuntimeException {
    public RequestException(String message) {
        super(message);
    }

    public RequestException(String message, Throwable cause) {
        super(message, cause);
    }
}
