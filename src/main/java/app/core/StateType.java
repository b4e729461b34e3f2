package app.core;

/**
 * Lifecycle state of the check-in/be-out service, as reported by ServiceFacade.getStatus() and to
 * state listeners. DeactivationService dispatches on the ordinal: STOPPED (0) may be deactivated,
 * the checked-in states (1 to 3) refuse, DEACTIVATED (4) has nothing to do and the transitional
 * states (5 to 8) are busy.
 */
public enum StateType {
    STOPPED,
    STARTED,
    ACTIVE,
    STOPPING,
    DEACTIVATED,
    STARTING,
    ACTIVATING,
    DEACTIVATING,
    PROCESSING,
    WAITING,
    IDLE;

    /**
     * True while checked in: STARTED, ACTIVE and STOPPING.
     */
    public final boolean isRunning() {
        return this == STARTED || this == ACTIVE || this == STOPPING;
    }
}
