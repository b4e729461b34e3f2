/*
 * Closed range of ints on top of Kotlin's IntProgression. contains checks first <= value <= last,
 * and the range is empty when first > last. All empty ranges are equal to each other, whatever
 * their bounds, and they share the hash -1.
 */
package app.core;

import kotlin.ranges.ClosedRange;
import kotlin.ranges.IntProgression;

/**
 * A range of values of type <code>Int</code>.
 */

public final class IntRange extends IntProgression implements ClosedRange {
    /**
     * First is 1 and last is 0, so first > last and this range is empty.
     */
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    public final boolean contains(int value) {
        return getFirst() <= value && value <= getLast();
    }

    @Override // ClosedRange
    public final boolean contains(Comparable value) {
        // The ClosedRange form unboxes the argument, so it must be an Integer.
        return contains(((Integer) value).intValue());
    }

    @Override // ClosedRange
    public final boolean isEmpty() {
        return getFirst() > getLast();
    }

    @Override // ClosedRange
    public final Comparable getStart() {
        return Integer.valueOf(getFirst());
    }

    @Override // ClosedRange
    public final Comparable getEndInclusive() {
        return Integer.valueOf(getLast());
    }

    public IntRange(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }

    @Override // IntProgression
    public final boolean equals(Object obj) {
        if (obj instanceof IntRange) {
            // If both ranges are empty they are equal at once. Otherwise first and last must
            // match. Example: 5..3 equals 1..0, but 1..3 does not equal 1..4.
            if (!isEmpty() || !((IntRange) obj).isEmpty()) {
                IntRange intRange = (IntRange) obj;

                if (getFirst() != intRange.getFirst() || getLast() != intRange.getLast()) {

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
        // Example: 2..7 hashes to 2 * 31 + 7 = 69. Every empty range gives -1, which keeps the
        // hash consistent with equals.
        return isEmpty() ? -1 : (getFirst() * 31) + getLast();
    }

    @Override // IntProgression
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getFirst());
        sb.append("..");
        sb.append(getLast());
        return sb.toString();
    }

}
