/*
 * Holds either a success value as-is or a Failure wrapping a throwable. exceptionOrNull, equals,
 * hashCode and toString each check value to tell the two cases apart.
 */
package app.core;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class Result<T> implements Serializable {
    /**
     * The success value itself, which may be null, or a Failure.
     */
    public final Object value;

    public Result(Object value) {
        this.value = value;
    }

    /**
     * Works on a raw stored value. It returns the throwable for a Failure and null for anything
     * else, including null.
     */
    public static final Throwable exceptionOrNull(Object obj) {
        if (obj instanceof Failure) {
            return ((Failure) obj).exception;
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Result) && Intrinsics.areEqual(this.value, ((Result) obj).value);
    }

    @Override
    public final int hashCode() {
        Object value = this.value;
        if (value == null) {
            // A null success value hashes to 0, consistent with equals treating two nulls as
            // equal.
            return 0;
        }
        return value.hashCode();
    }

    @Override
    public final String toString() {
        Object value = this.value;
        if (!(value instanceof Failure)) {
            return "Success(" + value + ')';
        }
        // A failure prints as Failure(...) without a Success wrapper, for example
        // "Failure(java.io.IOException)".
        return ((Failure) value).toString();
    }

    public static final class Failure implements Serializable {
        public final Throwable exception;

        public Failure(Throwable th) {
            // Rejecting null here lets hashCode call exception.hashCode without a null check.
            Intrinsics.checkNotNullParameter(th, "exception");
            this.exception = th;
        }

        @Override
        public final boolean equals(Object obj) {
            return (obj instanceof Failure) && Intrinsics.areEqual(this.exception, ((Failure) obj).exception);
        }

        @Override
        public final int hashCode() {
            return this.exception.hashCode();
        }

        @Override
        public final String toString() {
            return "Failure(" + this.exception + ')';
        }
    }
}
