/*
 * Models how a watchdog ended: Timeout and Cancelled are reused through their static instances,
 * while Error wraps the throwable that stopped it and compares by that cause.
 */
package de.rendavia.xixo.sdk.internal.common;

import java.util.Objects;

/**
 * Reason why a watchdog ended.
 */
public abstract class WatchdogResult {

    public static final class Timeout extends WatchdogResult {
        /**
         * Timeout defines no equals, so a check against this instance is an identity check.
         */
        public static final Timeout instance = new Timeout();
    }

    public static final class Cancelled extends WatchdogResult {
        public static final Cancelled instance = new Cancelled();
    }

    /**
     * The watchdog ended because of the given [cause].
     */
    public static final class Error extends WatchdogResult {
        public final Throwable cause;

        public Error(final Throwable cause) {
            super();
            this.cause = cause;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Error)) return false;
            Error error = (Error) o;
            // Throwable inherits identity equals, so two Error values match when they wrap the
            // same cause object.
            return Objects.equals(cause, error.cause);
        }

        @Override
        public int hashCode() {
            return cause.hashCode();
        }

        @Override
        public String toString() {
            return "Error(cause=" + cause + ')';
        }
    }
}
