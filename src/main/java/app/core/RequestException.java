package app.core;

/**
 * A planner request that could not complete (for example interrupted while sending).
 */
public class RequestException extends RuntimeException {
    public RequestException(String message) {
        super(message);
    }
}
