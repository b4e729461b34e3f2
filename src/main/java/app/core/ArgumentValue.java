/*
 * A closed set of argument values: either a fixed integer (Constant) or a reference to a field by
 * its id (Reference2). Each subclass is a value object whose equals, hashCode and toString depend
 * only on its one field, so two instances holding the same int or the same id compare equal and
 * hash alike.
 */
package app.core;

import de.rendavia.mticket.ConcatUtils;
import kotlin.jvm.internal.Intrinsics;

public abstract class ArgumentValue {

    /**
     * Integer argument; two Constants are equal exactly when their ints are equal.
     */
    public static final class Constant extends ArgumentValue {

        public final int value;

        public Constant(int value) {
            this.value = value;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Constant)) {
                return false;
            }
            return this.value == ((Constant) obj).value;
        }

        @Override
        public final int hashCode() {
            return Integer.hashCode(this.value);
        }

        @Override
        public final String toString() {
            // For example, new Constant(5) prints as Constant(value=5).
            return new StringBuilder("Constant(value=").append(this.value).append(")").toString();
        }
    }

    public static final class Reference2 extends ArgumentValue {

        public final String fieldId;

        public Reference2(String fieldId) {
            // A null fieldId is rejected here, so equals and hashCode can read the field without
            // null checks.
            Intrinsics.checkNotNullParameter(fieldId, "fieldId");
            this.fieldId = fieldId;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Reference2) || !Intrinsics.areEqual(this.fieldId, ((Reference2) obj).fieldId)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.fieldId.hashCode();
        }

        @Override
        public final String toString() {
            // Prints as Reference(fieldId=...), so the text differs from the class name
            // Reference2.
            return ConcatUtils.concat(new StringBuilder("Reference(fieldId="), this.fieldId, ")");
        }
    }
}
