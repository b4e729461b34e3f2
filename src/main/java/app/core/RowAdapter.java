package app.core;

/**
 * The adapter of a history list, handed to its rows' holders and click listeners.
 */
public interface RowAdapter {
}
