/*
 * Result of a lookup with two singleton cases, Success and NotFound, each with fixed text and
 * hash. Equality is by class, so any instance of a case equals that case's INSTANCE.
 */
package app.core;

public abstract class LookupResult {

    public static final class Success extends LookupResult {
        public static final LookupResult.Success INSTANCE = new LookupResult.Success();

        @Override
        public final String toString() {
            return "Success";
        }

        @Override
        public final int hashCode() {
            // A fixed constant keeps hashCode consistent with the class-based equals.
            return -1261270538;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                return other instanceof LookupResult.Success;
            }
        }
    }

    public static final class NotFound extends LookupResult {
        public static final LookupResult.NotFound INSTANCE = new LookupResult.NotFound();

        @Override
        public final String toString() {
            return "NotFound";
        }

        @Override
        public final int hashCode() {
            return -1138639652;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                return other instanceof LookupResult.NotFound;
            }
        }
    }
}
