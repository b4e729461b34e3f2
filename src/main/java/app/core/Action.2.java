package app.core;

/**
 * Callback with no arguments and no result.
 */
public
interface Action {
    void execute();
}
