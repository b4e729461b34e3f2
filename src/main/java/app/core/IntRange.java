package app.core;

import kotlin.ranges.ClosedRange;
import kotlin.ranges.IntProgression;

/**
 * A range of values of type <code>Int</code>.
 */

public final class IntRange extends IntProgression implements ClosedRange {
    /**
     * first 1 above last 0, so this range is empty.
     */
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    /**
     * Both ends are inclusive, and the step is not consulted.
     */
    public final boolean contains(int value) {
        return this.first <= value && value <= this.last;
    }

    @Override // ClosedRange
    public final boolean isEmpty() {
        return this.first > this.last;
    }

    @Override // ClosedRange
    public final Comparable getStart() {
        return Integer.valueOf(this.first);
    }

    @Override // ClosedRange
    public final Comparable getEndInclusive() {
        return Integer.valueOf(this.last);
    }

    public IntRange(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override // IntProgression
    public final boolean equals(Object obj) {
        if (obj instanceof IntRange) {
            // All empty ranges are equal regardless of bounds, e.g. 5..2 equals 1..0.
            if (!isEmpty() || !((IntRange) obj).isEmpty()) {
                IntRange intRange = (IntRange) obj;

                if (this.first != intRange.first || this.last != intRange.last) {

                    return false;
                }
            }
             return true;
        } else {
            return false;
        }
    }

    @Override // IntProgression
    public final int hashCode() {
        // Empty ranges all hash to -1 to match equals. For example, 2..4 hashes to 2*31+4 = 66.
        return isEmpty() ? -1 : (this.first * 31) + this.last;
    }

    @Override // IntProgression
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.first);
        sb.append("..");
        sb.append(this.last);
        return sb.toString();
    }

}
