/*
 * Why something started: a fresh start, an update or a restoration.
 */
package app.core;

public enum StartReason {
    START,
    UPDATE,
    RESTORATION
}
