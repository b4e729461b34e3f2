/*
 * Combines two ints by clamping the incoming value to within radius of the existing one, and
 * radius is always 1: combine(10, 15) gives 11, while combine(10, 9) gives 9.
 */
package app.core;

import kotlin.ranges.RangesKt;

public final class ClampTolerance implements IntCombiner {
    public final int radius;

    public ClampTolerance() {
        this.radius = 1;
    }

    @Override
    public final int combine(int existing, int incoming) {
        int i = this.radius;
        // At existing equal to Integer.MAX_VALUE, existing + i wraps to a negative number, so the
        // lower bound exceeds the upper and coerceIn throws.
        return RangesKt.coerceIn(incoming, existing - i, existing + i);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ClampTolerance) && this.radius == ((ClampTolerance) obj).radius;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.radius);
    }
}
