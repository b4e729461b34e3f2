package app.core;

/**
 * Passed to the SDK component builder to decide how it reduces its states; the host sets none.
 */
public interface StateReducer {
}
