/*
 * Models an authentication outcome as one of three cases: a shared Initial instance, a Success
 * that carries an email, and a shared Failure instance. Only Success holds data of its own, so
 * only it defines value equality. Initial and Failure are compared by identity through their
 * single INSTANCE objects.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class AuthResult2 {

    public static final class Initial extends AuthResult2 {
        public static final Initial INSTANCE = new Initial();
    }

    public static final class Success extends AuthResult2 {
        public final String email;

        /**
         * Rejects a null email at once through the Kotlin null check, so equals, hashCode and
         * toString can use the field without guarding against null.
         */
        public Success(String str) {
            Intrinsics.checkNotNullParameter(str, "email");
            this.email = str;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Success)) {
                return false;
            }
            return Intrinsics.areEqual(this.email, ((Success) obj).email);
        }

        @Override
        public final int hashCode() {
            return this.email.hashCode();
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("Success(email=");
            return sb.append(this.email).append(")").toString();
        }
    }

    public static final class Failure extends AuthResult2 {
        public static final Failure INSTANCE = new Failure();
    }
}
