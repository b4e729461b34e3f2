/*
 * Immutable record of one step-count measurement: a numeric id, user and recording identifiers, a
 * start and end instant, and the number of steps. The constructor rejects null strings and
 * instants, equals compares all six fields, and hashCode folds the fields in the same order with
 * multiplier 31.
 */
package app.core;

import java.time.Instant;
import kotlin.jvm.internal.Intrinsics;

public final class PedometerData {
    public final long id;
    public final String userId;
    public final String recordingId;
    public final Instant startDate;
    public final Instant endDate;
    /**
     * No range check is made, and startDate and endDate are not compared with each other; any int
     * and any pair of instants is accepted.
     */
    public final int numberOfSteps;

    public PedometerData(long id, String userId, String recordingId,
                         Instant startDate, Instant endDate, int numberOfSteps) {
        // Each check throws NullPointerException naming the parameter before any field is
        // assigned.
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(recordingId, "recordingId");
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        Intrinsics.checkNotNullParameter(endDate, "endDate");
        this.id = id;
        this.userId = userId;
        this.recordingId = recordingId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.numberOfSteps = numberOfSteps;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PedometerData)) {
            return false;
        }
        PedometerData pedometerData = (PedometerData) obj;
        if (this.id != pedometerData.id || !Intrinsics.areEqual(this.userId, pedometerData.userId) || !Intrinsics.areEqual(this.recordingId, pedometerData.recordingId) || !Intrinsics.areEqual(this.startDate, pedometerData.startDate) || !Intrinsics.areEqual(this.endDate, pedometerData.endDate) || this.numberOfSteps != pedometerData.numberOfSteps) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the id's hash times 31; each helper then combines the next field with the
        // running hash using multiplier 31, and numberOfSteps is added last. Example: id 1 gives a
        // starting value of 1 * 31 = 31.
        int hash = Long.hashCode(this.id) * 31;
        hash = HashCombiner.hashString(this.userId, hash, 31);
        hash = HashCombiner.hashString(this.recordingId, hash, 31);
        hash = TextUtils2.hashWithTime(this.startDate, hash, 31);
        hash = TextUtils2.hashWithTime(this.endDate, hash, 31);
        return Integer.hashCode(this.numberOfSteps) + hash;
    }

    @Override
    public String toString() {
        return "PedometerData(id=" + this.id + ", userId=" + this.userId + ", recordingId=" + this.recordingId + ", startDate=" + this.startDate + ", endDate=" + this.endDate + ", numberOfSteps=" + this.numberOfSteps + ')';
    }
}
