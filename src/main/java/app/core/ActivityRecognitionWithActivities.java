/*
 * Room query result that joins one activity recognition row with the detected activity rows linked
 * to it. The constructor rejects null for either part through Kotlin's parameter checks.
 */
package app.core;

import androidx.room.Embedded;
import androidx.room.Relation;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityRecognitionWithActivities {
    @Embedded
    public final ActivityRecognitionEntity recognition;
    /**
     * Room fills this list with every row whose activityRecognitionId equals the embedded row's
     * id.
     */
    @Relation(parentColumn = "id", entityColumn = "activityRecognitionId")
    public final List<DetectedActivityEntity> activities;

    public ActivityRecognitionWithActivities(ActivityRecognitionEntity recognition, List<DetectedActivityEntity> activities) {
        Intrinsics.checkNotNullParameter(recognition, "recognition");
        Intrinsics.checkNotNullParameter(activities, "activities");
        this.recognition = recognition;
        this.activities = activities;
    }
}
