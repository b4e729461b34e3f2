/*
 * Declares a contract that exposes a ValueState through getState and has a no-argument onAction
 * hook.
 */
package app.core;

public interface Callback2
{
    ValueState getState();
    
    void onAction();
}
