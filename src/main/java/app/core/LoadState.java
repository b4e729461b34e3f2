/*
 * Closed set of load-state variants, each a value holder whose equality and hash depend on one
 * wrapped value. Track also precomputes a fallback path from its range, leaving it null when the
 * range's four packed points all coincide.
 */
package app.core;

import android.graphics.drawable.shapes.PathShape;
import kotlin.jvm.internal.Intrinsics;

public abstract class LoadState {

    /**
     * Holds a path; equality compares that path through Intrinsics.areEqual.
     */
    public static final class Session extends LoadState {
        public final PathShape value;

        public Session(MutablePath value) {
            this.value = value;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof Session)) return false;
            return Intrinsics.areEqual(value, ((Session) obj).value);
        }

        @Override
        public int hashCode() {
            return value.hashCode();
        }
    }

    public static final class Track extends LoadState {
        public final RoundedRange range;
        /**
         * Null when the range is degenerate, otherwise a fresh path containing the range. It is
         * derived from range, so equals and hashCode ignore it.
         */
        public final MutablePath fallback;

        public Track(RoundedRange range) {
            this.range = range;
            // When all four packed values agree in both components, no path is built.
            boolean temporalCollapsed =
                    PackedFloat.first(range.packed4) == PackedFloat.first(range.packed3)
                    && PackedFloat.first(range.packed3) == PackedFloat.first(range.packed2)
                    && PackedFloat.first(range.packed2) == PackedFloat.first(range.packed1);

            boolean spatialCollapsed =
                    PackedFloat.second(range.packed4) == PackedFloat.second(range.packed3)
                    && PackedFloat.second(range.packed3) == PackedFloat.second(range.packed2)
                    && PackedFloat.second(range.packed2) == PackedFloat.second(range.packed1);

            // Example: if the first components all match but one second component differs,
            // spatialCollapsed is false and a path is still built.
            if (temporalCollapsed && spatialCollapsed) {
                this.fallback = null;
            } else {
                MutablePath v = FloatPacker.createPath();
                v.add(range);
                this.fallback = v;
            }
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof Track)) return false;
            return Intrinsics.areEqual(range, ((Track) obj).range);
        }

        @Override
        public int hashCode() {
            return range.hashCode();
        }
    }

    /**
     * Wraps a Rect3; as in the other variants, equality delegates to the wrapped value.
     */
    public static final class Token extends LoadState {
        public final Rect3 value;

        public Token(Rect3 value) {
            this.value = value;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof Token)) return false;
            return Intrinsics.areEqual(value, ((Token) obj).value);
        }

        @Override
        public int hashCode() {
            return value.hashCode();
        }
    }
}
