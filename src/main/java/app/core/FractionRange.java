/*
 * Closed range of doubles, fixed at 0.1..0.9 by its only constructor. It implements Ordering with
 * bound accessors, an emptiness test and an inclusive comparison.
 */
package app.core;

public final class FractionRange implements Ordering {
    public final double start;
    public final double end;

    @Override
    public final boolean equals(Object obj) {
        // All empty ranges are equal to each other; otherwise both bounds must compare equal, and
        // a NaN bound never does.
        return (obj instanceof FractionRange) && ((isEmpty() && ((FractionRange) obj).isEmpty()) || (this.start > ((FractionRange) obj).start ? 1 : (this.start == ((FractionRange) obj).start ? 0 : -1)) == 0 && (this.end > ((FractionRange) obj).end ? 1 : (this.end == ((FractionRange) obj).end ? 0 : -1)) == 0);
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            // All empty ranges share the hash -1, which keeps hashCode consistent with equals.
            return -1;
        }
        return Double.hashCode(this.end) + (Double.hashCode(this.start) * 31);
    }

    @Override
    public final boolean isEmpty() {
        // Written as a negated <= so that a NaN bound also counts as empty.
        return !(this.start <= this.end);
    }

    @Override
    public final String toString() {
        return this.start + ".." + this.end;
    }

    @Override
    public final Comparable getEndInclusive() {
        return Double.valueOf(this.end);
    }

    @Override
    public final Comparable getStart() {
        return Double.valueOf(this.start);
    }

    @Override
    public final boolean isBefore(Comparable comparable, Comparable comparable2) {
        return ((Number) comparable).doubleValue() <= ((Number) comparable2).doubleValue();
    }

    public FractionRange() {
        this.start = 0.1d;
        this.end = 0.9d;
    }
}
