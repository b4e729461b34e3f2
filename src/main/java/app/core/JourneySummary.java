/*
 * Immutable value describing one journey: start and end stop names, start and end times of day,
 * and total duration. equals compares all five fields with null-safe equality, hashCode chains
 * them in the same order with multiplier 31, and toString lists each field by name. Two summaries
 * with equal fields therefore hash alike and collapse into one entry in hash-based sets and maps.
 */
package app.core;

import java.time.Duration;
import java.time.LocalTime;
import kotlin.jvm.internal.Intrinsics;

public final class JourneySummary {
    public final Duration duration;
    public final String endName;
    public final LocalTime endTime;
    public final String startName;
    public final LocalTime startTime;

    public JourneySummary(String startName, String endName, LocalTime startTime, LocalTime endTime, Duration duration) {
        this.startName = startName;
        this.endName = endName;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JourneySummary)) {
            return false;
        }
        JourneySummary journeySummary = (JourneySummary) obj;
        return Intrinsics.areEqual(this.startName, journeySummary.startName) && Intrinsics.areEqual(this.endName, journeySummary.endName) && Intrinsics.areEqual(this.startTime, journeySummary.startTime) && Intrinsics.areEqual(this.endTime, journeySummary.endTime) && Intrinsics.areEqual(this.duration, journeySummary.duration);
    }

    public final int hashCode() {
        int iCombine = TextUtils2.combineString(this.endName, this.startName.hashCode() * 31, 31);
        LocalTime localTime = this.startTime;
        // Null times and a null duration add 0 before the next multiplication, matching equals,
        // which treats two nulls as equal.
        int iHashCode = (iCombine + (localTime == null ? 0 : localTime.hashCode())) * 31;
        LocalTime localTime2 = this.endTime;
        int iHashCode2 = (iHashCode + (localTime2 == null ? 0 : localTime2.hashCode())) * 31;
        Duration duration = this.duration;
        return iHashCode2 + (duration != null ? duration.hashCode() : 0);
    }

    public final String toString() {
        return "JourneySummary(startName=" + this.startName + ", endName=" + this.endName + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ", duration=" + this.duration + ")";
    }
}
