package eos;

/**
 * Whether the check-in/be-out service runs.
 */
public enum CiBoServiceState {
    RUNNING,
    STOPPED
}
