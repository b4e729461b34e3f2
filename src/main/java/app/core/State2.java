/*
 * State type with two nested cases: Idle, a shared instance, and Error, which carries a required
 * message and compares by it.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class State2 {
    public static final class Idle extends State2 {
        /**
         * Shared instance; Idle does not override equals, so two Idle objects are equal only when
         * they are the same object.
         */
        public static final Idle INSTANCE;
        static {
            Idle idle;
            INSTANCE = idle = new Idle();
        }
    }
    public static final class Error extends State2 {
        public final String errorMessage;

        public Error(String errorMessage) {
            // Null is rejected at construction, so hashCode never sees a null message.
            Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
            this.errorMessage = errorMessage;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof Error)) {
                return false;
            }
            Error error = (Error)object;
            return Intrinsics.areEqual(this.errorMessage, error.errorMessage);
        }

        public int hashCode() {
            return this.errorMessage.hashCode();
        }

        public String toString() {
            // E.g. new Error("timeout") prints Error(errorMessage=timeout).
            return new StringBuilder("Error(errorMessage=").append(this.errorMessage).append(")").toString();
        }
    }
}
