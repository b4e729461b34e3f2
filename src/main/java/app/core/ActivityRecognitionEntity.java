/*
 * Room row of the activity_recognitions table: user and recording ids, an Instant timestamp and an
 * uploaded flag.
 */
package app.core;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import java.time.Instant;
import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "activity_recognitions")
public final class ActivityRecognitionEntity {
    /**
     * With id 0 Room generates the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public final long id;
    public final String userId;
    public final String recordingId;
    public final Instant timestamp;
    /**
     * The SQL default 0 means false for rows added without this column.
     */
    @ColumnInfo(defaultValue = "0")
    public final boolean uploaded;

    /**
     * Kotlin null checks reject null ids or timestamp before any field is set.
     */
    public ActivityRecognitionEntity(long id, String userId, String recordingId, Instant timestamp, boolean uploaded) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(recordingId, "recordingId");
        Intrinsics.checkNotNullParameter(timestamp, "timestamp");
        this.id = id;
        this.userId = userId;
        this.recordingId = recordingId;
        this.timestamp = timestamp;
        this.uploaded = uploaded;
    }
}
