package app.core;

/**
 * Told of every change of the check-out life cycle state, with the state before and after.
 */
public interface ChangeListener3 {
    void onChanged(StateType oldState, StateType newState);
}
