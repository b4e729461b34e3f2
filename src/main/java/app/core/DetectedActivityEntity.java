/*
 * Room row of one detected activity with its confidence, tied to an activity recognition row
 * through activityRecognitionId.
 */
package app.core;

import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;
import kotlin.jvm.internal.Intrinsics;

/**
 * Deleting the parent recognition cascades to its detected activities. The index on the
 * foreign-key column lets those lookups avoid scanning the table.
 */
@Entity(tableName = "detected_activities", foreignKeys = {@ForeignKey(entity = ActivityRecognitionEntity.class, parentColumns = {"id"}, childColumns = {"activityRecognitionId"}, onDelete = ForeignKey.CASCADE)}, indices = {@Index("activityRecognitionId")})
public final class DetectedActivityEntity {
    // With autoGenerate, inserting an id of 0 lets Room assign the next id.
    @PrimaryKey(autoGenerate = true)
    public final long id;
    public final long activityRecognitionId;
    public final DetectedActivityType type;
    public final int confidence;

    public DetectedActivityEntity(long id, long activityRecognitionId, DetectedActivityType type, int confidence) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.id = id;
        this.activityRecognitionId = activityRecognitionId;
        this.type = type;
        this.confidence = confidence;
    }
}
