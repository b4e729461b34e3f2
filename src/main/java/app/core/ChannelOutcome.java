/*
 * Wraps the outcome of a channel operation in one Object field. That field holds either a
 * delivered value or a Failed marker, and the Closed subclass of Failed also carries the cause of
 * closing. Equality and hash code delegate to the wrapped object, and Closed compares by cause, so
 * two outcomes closed with the same Throwable are equal. exceptionOrNull reads the cause back out
 * of a raw value.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelOutcome<T> {
    /**
     * Shared failure marker that carries no cause.
     */
    public static final Failed FAILED = new Failed();
    public final Object value;

    public ChannelOutcome(Object value) {
        this.value = value;
    }

    /**
     * Takes the raw wrapped value, not a ChannelOutcome. It returns null for an ordinary value,
     * for FAILED, and for a Closed whose cause is null.
     */
    public static final Throwable exceptionOrNull(Object obj) {
        Closed closed = obj instanceof Closed ? (Closed) obj : null;
        if (closed != null) {
            return closed.cause;
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ChannelOutcome) && Intrinsics.areEqual(value, ((ChannelOutcome) obj).value);
    }

    @Override
    public final int hashCode() {
        Object value = this.value;
        if (value == null) {
            return 0;
        }
        return value.hashCode();
    }

    @Override
    public final String toString() {
        Object value = this.value;
        if (value instanceof Closed) {
            return ((Closed) value).toString();
        }
        return "Value(" + value + ")";
    }

    public static final class Closed extends Failed {
        public final Throwable cause;

        public Closed(Throwable cause) {
            this.cause = cause;
        }

        @Override
        public final boolean equals(Object obj) {
            if (!(obj instanceof Closed) || !Intrinsics.areEqual(this.cause, ((Closed) obj).cause)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            Throwable cause = this.cause;
            return cause != null ? cause.hashCode() : 0;
        }

        @Override
        public final String toString() {
            return "Closed(" + this.cause + ")";
        }
    }

    public static class Failed {
        @Override
        public String toString() {
            return "Failed";
        }
    }
}
