/*
 * Immutable pair of non-null instants, start and end, compared and hashed by both values; the
 * constructor does not require start to come before end.
 */
package app.core;

import java.time.Instant;
import kotlin.jvm.internal.Intrinsics;

final class TimeSpan {
    public final Instant end;
    public final Instant start;

    public TimeSpan(Instant start, Instant end) {
        Intrinsics.checkNotNullParameter(start, "start");
        Intrinsics.checkNotNullParameter(end, "end");
        this.start = start;
        this.end = end;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof TimeSpan) {
            TimeSpan timeSpan = (TimeSpan) other;
            return Intrinsics.areEqual(this.start, timeSpan.start) && Intrinsics.areEqual(this.end, timeSpan.end);
        }
        return false;
    }

    public final int hashCode() {
        // Equals start.hashCode() * 31 + end.hashCode(), using the same two fields that equals
        // compares.
        return this.end.hashCode() + (this.start.hashCode() * 31);
    }

    public final String toString() {
        return "TimeSpan(start=" + this.start + ", end=" + this.end + ")";
    }
}
