/*
 * Result type with three cases: Empty and Negative carry nothing, and Positive carries one value.
 * Empty and Negative keep identity equality from Object, while Positive compares and hashes by its
 * value.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class Outcome<T> {

    public static final class Empty<T> extends Outcome<T> {
    }

    public static final class Negative<T> extends Outcome<T> {
    }

    public static final class Positive<T> extends Outcome<T> {
        public final T value;

        public Positive(T value) {
            this.value = value;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Positive)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.value, ((Positive) obj).value)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            T value = this.value;
            // A null value hashes to 0, which fits equals treating two null values as equal.
            if (value == null) {
                return 0;
            }
            return value.hashCode();
        }

        @Override
        public final String toString() {
            return "Positive(value=" + this.value + ")";
        }
    }
}
