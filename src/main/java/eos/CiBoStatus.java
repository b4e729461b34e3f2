package eos;

/**
 * Status of the check-in/be-out detection shown by the keep-alive notification.
 */
public enum CiBoStatus {
    RUNNING,
    ERROR
}
