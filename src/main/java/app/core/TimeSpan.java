package app.core;

import java.time.Instant;

final class TimeSpan {
    public final Instant end;
    public final Instant start;

    public TimeSpan(Instant start, Instant end) {
        vi4.f(start, "start");
        vi4.f(end, "end");
        this.start = start;
        this.end = end;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof TimeSpan) {
            TimeSpan timeSpan = (TimeSpan) other;
            return vi4.a(this.start, timeSpan.start) && vi4.a(this.end, timeSpan.end);
        }
        return false;
    }

    public final int hashCode() {
        return this.end.hashCode() + (this.start.hashCode() * 31);
    }

    public final String toString() {
        return "TimeSpan(start=" + this.start + ", end=" + this.end + ")";
    }
}
