/*
 * Unchecked exception for a failed time sync; it keeps an optional cause in its own field and
 * returns it from getCause.
 */
package de.rendavia.networktime;

public final class TimeSyncException extends RuntimeException {
    public final Throwable cause;

    public TimeSyncException() {
        this(null);
    }

    public TimeSyncException(Throwable cause) {
        this.cause = cause;
    }

    @Override // java.lang.Throwable
    public final Throwable getCause() {
        return this.cause;
    }
}
