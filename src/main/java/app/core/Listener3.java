/*
 * Callback interface with a single event notification that takes no arguments and returns nothing.
 */
package app.core;

public interface Listener3 {
    void onEvent();
}
