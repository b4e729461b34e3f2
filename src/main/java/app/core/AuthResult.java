/*
 * Represents the outcome of an authentication attempt as one of three nested subclasses. Two are
 * stateless singletons, for success and for invalid input. CredentialsError carries separate field
 * errors for email and password. Each subclass defines value equality, so results can be compared
 * or used as hash keys.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class AuthResult {

    public static final class AuthSuccess extends AuthResult {
        public static final AuthSuccess INSTANCE = new AuthSuccess();

        /**
         * Any AuthSuccess compares equal to any other AuthSuccess, not only to INSTANCE.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof AuthSuccess;
        }

        /**
         * A fixed constant keeps hashCode consistent with equals, since every instance is equal to
         * every other.
         */
        @Override
        public final int hashCode() {
            return -647942065;
        }

        @Override
        public final String toString() {
            return "Success";
        }
    }

    public static final class CredentialsError extends AuthResult {
        public final FieldEntry email;
        public final FieldEntry password;

        public CredentialsError(FieldEntry inputFieldError, FieldEntry inputFieldError2) {
            this.email = inputFieldError;
            this.password = inputFieldError2;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CredentialsError)) {
                return false;
            }
            CredentialsError credentialsError = (CredentialsError) obj;
            // Both fields use a null-aware comparison, so two errors with a null email and equal
            // passwords are equal.
            return Intrinsics.areEqual(this.email, credentialsError.email) && Intrinsics.areEqual(this.password, credentialsError.password);
        }

        /**
         * Combines the two hashes as email * 31 + password, with null counting as 0. For example,
         * a null email and a password hash of 7 give 0 * 31 + 7 = 7.
         */
        @Override
        public final int hashCode() {
            FieldEntry inputFieldError = this.email;
            int i = 0;
            int hashCode = (inputFieldError == null ? 0 : inputFieldError.hashCode()) * 31;
            FieldEntry inputFieldError2 = this.password;
            if (inputFieldError2 != null) {
                i = inputFieldError2.hashCode();
            }
            return hashCode + i;
        }

        @Override
        public final String toString() {
            return "Error(email=" + this.email + ", password=" + this.password + ")";
        }
    }

    public static final class InvalidInputResult extends AuthResult {
        public static final InvalidInputResult INSTANCE = new InvalidInputResult();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof InvalidInputResult;
        }

        /**
         * A constant hash, for the same reason as AuthSuccess: all instances are equal.
         */
        @Override
        public final int hashCode() {
            return -1792116921;
        }

        @Override
        public final String toString() {
            return "InvalidInput";
        }
    }
}
