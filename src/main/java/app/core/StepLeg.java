/*
 * Immutable value pairing a step count with start and end timestamps in nanoseconds. Equality
 * compares all three fields, and hashCode combines them in the same order.
 */
package app.core;

/**
 * Number of steps counted between two timestamps.
 */
public final class StepLeg {
    public final int count;
    public final long startNanos;
    public final long endNanos;

    /**
     * @param startNanos  Start timestamp in nanoseconds.
     * @param endNanos    End timestamp in nanoseconds.
     * @param count       Steps counted.
     */
    public StepLeg(int count, long startNanos, long endNanos) {
        // The constructor takes count, start, end, while toString, equals and hashCode use start,
        // end, count. Pass arguments in constructor order.
        this.startNanos = startNanos;
        this.endNanos = endNanos;
        this.count = count;
    }

    @Override
    public String toString() {
        return "StepLeg(startNanos=" + this.startNanos + ", endNanos=" + this.endNanos + ", count=" + this.count + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        boolean areEqual2 = o instanceof StepLeg;
        if (areEqual2) {
            StepLeg stepLeg = (StepLeg) o;
            if (this.startNanos != stepLeg.startNanos) {
                return false;
            }
            if (this.endNanos != stepLeg.endNanos) {
                return false;
            }
            // Reached only after both timestamps match, so the count decides the result.
            if (this.count == stepLeg.count) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(this.startNanos) * 31;
        // The start hash times 31 is passed with the end timestamp and 31 to
        // CommonUtils.combineHash; the count's hash is added last.
        result = CommonUtils.combineHash(this.endNanos, result, 31);
        return result + Integer.hashCode(this.count);
    }
}
