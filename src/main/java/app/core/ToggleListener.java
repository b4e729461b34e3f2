/*
 * Callback pair for start and stop events, neither taking arguments.
 */
package app.core;

public interface ToggleListener {
    void onStart();

    void onStop();
}
