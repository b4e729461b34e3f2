/*
 * Single-method callback that receives a BackendConfig value.
 */
package app.core;

public interface Listener2 {
    void onEvent(BackendConfig content);
}
