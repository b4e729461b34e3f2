/*
 * Reads activity-recognition samples from the DAO for a time window and turns each sample into one
 * ActivityRecord holding a confidence per activity type. The window is shifted by the gap between
 * start and the instant timeProvider returns for it. That gap is subtracted again from each
 * record's timestamp, so results come back on the caller's time scale.
 */
package app.core;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityRecordRepository implements ActivityTripRepository {
    public final ActivityRecognitionDao dao;
    public final TimeProvider timeProvider;

    public ActivityRecordRepository(ActivityRecognitionDao activityRecognitionDao, TimeProvider timeProvider) {
        Intrinsics.checkNotNullParameter(activityRecognitionDao, "activityRecognitionDao");
        Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        this.dao = activityRecognitionDao;
        this.timeProvider = timeProvider;
    }

    @Override
    public final List<ActivityRecord> findTrips(long start, long end) {
        TimeProvider timeProvider = this.timeProvider;
        Instant instantOfEpochMilli = timeProvider.instantAt(start);
        // Offset between the provider's instant and the raw start. For example, start 1000 mapped
        // to 1500 gives 500, so the query covers 1500 to end plus 500, and a sample stamped 1800
        // is returned as 1300.
        long jEpochMilli = instantOfEpochMilli.toEpochMilli() - start;
        Instant instantOfEpochMilli2 = Instant.ofEpochMilli(end + jEpochMilli);
        Intrinsics.checkNotNullExpressionValue(instantOfEpochMilli2, "ofEpochMilli(...)");
        Iterable samplesBetween = this.dao.getSamplesBetween(instantOfEpochMilli, instantOfEpochMilli2);
        ArrayList<ActivityRecord> arrayList = new ArrayList<>(IterablesKt.sizeOrDefault(samplesBetween, 10));
        for (ActivityRecognitionWithActivities activityBatch : (Iterable<ActivityRecognitionWithActivities>) samplesBetween) {
            // Types absent from a sample's activity list keep confidence 0.
            int still = 0;
            int tilting = 0;
            int onFoot = 0;
            int walking = 0;
            int onBicycle = 0;
            int running = 0;
            int inVehicle = 0;
            int unknown = 0;
            for (DetectedActivityEntity activityEntry : activityBatch.activities) {
                int ordinal = activityEntry.type.ordinal();
                int confidence = activityEntry.confidence;
                // Ordinals 0 to 7 map to the counters in declaration order, and any higher ordinal
                // is ignored. For types 0 to 6 a repeated entry overwrites the earlier confidence.
                switch (ordinal) {
                    case 0:
                        still = confidence;
                        break;
                    case 1:
                        tilting = confidence;
                        break;
                    case 2:
                        onFoot = confidence;
                        break;
                    case 3:
                        walking = confidence;
                        break;
                    case 4:
                        onBicycle = confidence;
                        break;
                    case 5:
                        running = confidence;
                        break;
                    case 6:
                        inVehicle = confidence;
                        break;
                    case 7:
                        // Unlike the other types, unknown entries add up: two entries with 30 and
                        // 20 give 50.
                        unknown += confidence;
                        break;
                    default:
                        break;
                }
            }
            arrayList.add(new ActivityRecord(activityBatch.recognition.timestamp.toEpochMilli() - jEpochMilli, still, tilting, onFoot, walking, onBicycle, running, inVehicle, unknown));
        }
        return arrayList;
    }
}
