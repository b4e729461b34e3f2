/*
 * Holds a process-wide session id: the wall-clock time in epoch milliseconds, as a string, taken
 * when the class is first initialized.
 */
package app.core;

public final class SessionInfo {
    public static final String SESSION_ID;
    public static final SessionInfo INSTANCE = new SessionInfo();

    static {
        SESSION_ID = String.valueOf(System.currentTimeMillis());
    }
}
