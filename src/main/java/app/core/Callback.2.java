package app.core;

/**
 * Interface to signal that something should happen.
 */
public interface Callback {
    /**
     * Takes no arguments and returns nothing. Any state must be captured by the implementation.
     */
    void invoke();
}
