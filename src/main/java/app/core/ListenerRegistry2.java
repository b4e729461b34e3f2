/*
 * Lets StateMachine listeners be registered and unregistered.
 */
package app.core;

public interface ListenerRegistry2 {

    void addListener(StateMachine<?> listener);

    void removeListener(StateMachine<?> listener);
}
