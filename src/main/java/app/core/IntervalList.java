/*
 * Holds a growable list of Interval values, each a start and end with 0 <= start <= end enforced
 * at construction; the list starts with size 0 and room for 16 entries.
 */
package app.core;

public final class IntervalList {

    public final ObjectList<Interval> intervals;

    public static final class Interval {
        public final int start;
        public final int end;

        public Interval(int start, int end) {
            this.start = start;
            this.end = end;
            // Negative start is rejected first, then end before start; (3, 2) fails the second
            // check, while (2, 2) passes both.
            if (!(start >= 0)) {
                throw new IllegalArgumentException("Failed requirement.".toString());
            }
            if (!(end >= start)) {
                throw new IllegalArgumentException("Failed requirement.".toString());
            }
        }

        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Interval)) {
                return false;
            }
            Interval other = (Interval) o;
            return this.start == other.start && this.end == other.end;
        }

        public final int hashCode() {
            // Equals 31 * start + end over the same fields equals compares; (1, 2) hashes to 33.
            return Integer.hashCode(end) + (Integer.hashCode(start) * 31);
        }

        public final String toString() {
            StringBuilder m = new StringBuilder("Interval(start=").append(start).append(", end=");
            return ComposeHelpers.appendPair(m, end, ')');
        }
    }

    public IntervalList() {
        Interval[] items = new Interval[16];
        ObjectList<Interval> m = new ObjectList<>();
        m.content = items;
        m.size = 0;
        this.intervals = m;
    }
}
