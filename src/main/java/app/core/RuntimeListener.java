/*
 * Callback with one method, onChanged, taking no arguments and returning nothing.
 */
package app.core;

public interface RuntimeListener {
    void onChanged();
}
