/*
 * Immutable value pairing an elapsed-realtime timestamp in milliseconds with a list of activity
 * probabilities. Equality, hashing and the text form are all built from both fields.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityEvent {

    public final long elapsedRealtimeMillis;
    public final List<ActivityProbability> activityProbabilities;

    /**
     * The list is stored as passed, with no copy, so later changes the caller makes to it show
     * through this event and change its hash.
     */
    public ActivityEvent(long elapsedRealtimeMillis, ArrayList activityProbabilities) {
        this.elapsedRealtimeMillis = elapsedRealtimeMillis;
        this.activityProbabilities = activityProbabilities;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ActivityEvent)) return false;
        ActivityEvent that = (ActivityEvent) other;
        if (this.elapsedRealtimeMillis != that.elapsedRealtimeMillis) return false;
        // Intrinsics.areEqual compares the two lists with equals and handles null, so events with
        // the same time and element-wise equal lists compare equal.
        if (!Intrinsics.areEqual(this.activityProbabilities, that.activityProbabilities))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Both fields are combined with the usual 31 multiplier, so two events that are equal
        // under equals get the same hash.
        int result = Long.hashCode(this.elapsedRealtimeMillis);
        result = 31 * result + (this.activityProbabilities.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        // The text form is labelled "Activity(...)" rather than with the class name.
        return "Activity(" +
                "elapsedRealtimeMillis=" + this.elapsedRealtimeMillis + ", " +
                "activityProbabilities=" + this.activityProbabilities +
                ')';
    }

}
