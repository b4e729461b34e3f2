/*
 * Closed set of theme states: a Compat singleton and a ColorValues case whose printed schemes are
 * all null.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class ThemeState {

    /**
     * Equality holds for any Compat instance and the hash is fixed, so every instance behaves as
     * the singleton.
     */
    public static final class Compat extends ThemeState {
        public static final Compat INSTANCE = new Compat();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof Compat) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return -291841441;
        }

        @Override
        public final String toString() {
            return "Compat";
        }
    }

    public static final class ColorValues extends ThemeState {

        @Override
        public final int hashCode() {
            return 0;
        }

        /**
         * Each comparison is between null constants, so any two ColorValues are equal, which
         * matches the constant hash of 0.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ColorValues)) {
                return false;
            }
            ((ColorValues) obj).getClass();
            if (!Intrinsics.areEqual((Object) null, (Object) null) || !Intrinsics.areEqual((Object) null, (Object) null) || !Intrinsics.areEqual((Object) null, (Object) null)) {
                return false;
            }
            return true;
        }

        @Override
        public final String toString() {
            return "Values(lightColorScheme=null, darkColorScheme=null, tokens=null)";
        }
    }
}
