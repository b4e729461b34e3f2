package app.core;

/**
 * Status of one operating-state check on the check-in dashboard, from nominal to failing.
 */
public enum EventStatus {
    OK,
    WARNING,
    ERROR
}
