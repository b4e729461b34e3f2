package app.core;

/**
 * A view holding resources (sensors, handlers) that must be let go when the ticket screen closes.
 */
public interface Listener9 {
    void release();
}
