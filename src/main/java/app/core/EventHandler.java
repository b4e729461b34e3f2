/*
 * Callback interface that receives a BaseProduct through onEvent.
 */
package app.core;

public interface EventHandler {
    void onEvent(BaseProduct product);
}
