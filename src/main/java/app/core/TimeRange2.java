/*
 * Immutable pair of start and end times for a range.
 */
package app.core;

public final class TimeRange2 {
    public final long rangeEnd;
    public final long rangeStart;

    public TimeRange2(int i, long rangeStart, long rangeEnd) {
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }
}
