/*
 * Receives a string result together with an EventHandler3.
 */
package app.core;

public interface StringResultListener {
    void onResult(String str, EventHandler3 handler);
}
