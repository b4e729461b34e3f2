/*
 * Callback with one method, called to make its implementer reset its state.
 */
package app.core;

public interface ResetListener {
    void resetState();
}
