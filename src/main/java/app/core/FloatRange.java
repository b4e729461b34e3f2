/*
 * Represents a closed range of floats. A range counts as empty when start is not less than or
 * equal to endInclusive, and all empty ranges compare equal to each other.
 */
package app.core;

public final class FloatRange implements Ordering {
    public final float endInclusive;
    public final float start;

    public FloatRange(float f, float f2) {
        this.start = f;
        this.endInclusive = f2;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof FloatRange)){
            return false;
        }
        // Bounds are compared only when at least one side is non-empty. For example, 2..1 equals
        // 5..3 because both are empty, while 1..2 does not equal 1..3.
        if (!isEmpty() || !((FloatRange) obj).isEmpty()) {
            FloatRange floatRange = (FloatRange) obj;
            float f = this.start;
            float f2 = floatRange.start;
            if (f != f2 || this.endInclusive != floatRange.endInclusive){
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Every empty range hashes to -1, which keeps hashCode consistent with equals treating all
        // empty ranges as equal.
        if (isEmpty()) {
            return -1;
        }
        return Float.hashCode(this.endInclusive) + (Float.hashCode(this.start) * 31);
    }

    /**
     * Both arguments are cast to Number, and equal values count as in order. For example,
     * isBefore(1f, 1f) is true.
     */
    public boolean isBefore(Comparable comparable, Comparable comparable2) {
        return ((Number) comparable).floatValue() <= ((Number) comparable2).floatValue();
    }

    /**
     * Written as a negation so that a NaN bound, which makes the comparison false, marks the range
     * as empty.
     */
    public boolean isEmpty() {
        return !(this.start <= this.endInclusive);
    }

    public String toString() {
        return this.start + ".." + this.endInclusive;
    }

    @Override
    public Comparable getEndInclusive() {
        return Float.valueOf(this.endInclusive);
    }

    @Override
    public Comparable getStart() {
        return Float.valueOf(this.start);
    }
}
