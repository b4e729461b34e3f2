package app.core;

/**
 * Notified with the previous and the current {@link CheckInState} when it changes.
 */
public interface CheckInStateListener {

    /**
     * Both states are passed so implementers can react to specific transitions.
     */
    void onChanged(CheckInState oldValue, CheckInState currentValue);
}
