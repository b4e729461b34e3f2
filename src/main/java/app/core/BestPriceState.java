/*
 * Models the best-price display as a closed set of states. Two states carry no data and are shared
 * singletons; the third wraps a BestPriceInfo. Callers branch on the subclass, and instances
 * compare by value.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class BestPriceState {
    /**
     * Stateless state, so all instances are equal; INSTANCE is the one meant for sharing.
     */
    public static final class BestPriceAvailable extends BestPriceState {
        public static final BestPriceAvailable INSTANCE = new BestPriceAvailable();

        /**
         * The cast result is unused. Any two BestPriceAvailable objects are equal because the
         * class has no fields.
         */
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BestPriceAvailable)) {
                return false;
            }
            BestPriceAvailable bestPriceAvailable = (BestPriceAvailable) other;
            return true;
        }

        /**
         * Constant hash, consistent with every instance being equal.
         */
        public final int hashCode() {
            return 1602754659;
        }

        public final String toString() {
            return "NoSelection";
        }
    }

    /**
     * Stateless like BestPriceAvailable, so equality depends only on the type.
     */
    public static final class BestPriceHidden extends BestPriceState {
        public static final BestPriceHidden INSTANCE = new BestPriceHidden();

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BestPriceHidden)) {
                return false;
            }
            BestPriceHidden bestPriceHidden = (BestPriceHidden) other;
            return true;
        }

        public final int hashCode() {
            return -358149358;
        }

        public final String toString() {
            return "Hidden";
        }
    }

    /**
     * Equality and hash come only from info, so two selections with equal info are
     * interchangeable.
     */
    public static final class BestPriceSelected extends BestPriceState {
        public final BestPriceInfo info;

        public BestPriceSelected(BestPriceInfo bestPriceInfo) {
            this.info = bestPriceInfo;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BestPriceSelected)) {
                return false;
            }
            BestPriceSelected bestPriceSelected = (BestPriceSelected) other;
            if (!Intrinsics.areEqual(this.info, bestPriceSelected.info)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            // Requires info to be non-null; a null info makes this throw, even though equals
            // accepts it.
            return this.info.hashCode();
        }

        public final String toString() {
            return "Selection(info=" + this.info + ")";
        }
    }
}
