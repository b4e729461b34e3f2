/*
 * Turns each row of the ACTIVITY_DETECTION table into an ActivityRecognitionWithActivities,
 * pairing it with the DETECTED_ACTIVITY rows that point back to it. The ReadAndDropTable base gets
 * the table name. readRow is called with a cursor on one parent row and the open database, and
 * runs one child query per parent. onLoaded passes the list it receives to the repository's
 * setRoutes.
 */
package app.core;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.time.Instant;
import java.util.ArrayList;

public final class ActivityDetectionCursorReader extends ReadAndDropTable<ActivityRecognitionWithActivities> {
    public static final String[] COLUMNS;
    public final TripRepository2 repository;

    static {
        new Companion();
        // Projection for the DETECTED_ACTIVITY query in readRow. Both columns are looked up by
        // name, so their order here does not matter.
        COLUMNS = new String[] { "CONFIDENCE", "ACTIVITY_TYPE" };
    }

    public ActivityDetectionCursorReader(TripRepository2 activityRecognitionRepository) {
        super("ACTIVITY_DETECTION", null);
        Intrinsics.checkNotNullParameter(activityRecognitionRepository, "activityRecognitionRepository");
        this.repository = activityRecognitionRepository;
    }

    @Override
    public final ReadResult<ActivityRecognitionWithActivities> readRow(Cursor cursor, SQLiteDatabase database) {
        final long id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
        final int timestampColumn = cursor.getColumnIndex("TIMESTAMP");
        final String userId = cursor.getString(cursor.getColumnIndexOrThrow("USER_ID"));
        // A null USER_ID or RECORDING_ID fails this check with an exception. That happens before
        // the timestamp test, so such a row is never skipped quietly.
        Intrinsics.checkNotNullExpressionValue(userId, "getString(...)");
        final String recordingId = cursor.getString(cursor.getColumnIndexOrThrow("RECORDING_ID"));
        Intrinsics.checkNotNullExpressionValue(recordingId, "getString(...)");
        // A row with no timestamp is skipped before its child rows are queried, so nothing is
        // built for it.
        if (cursor.isNull(timestampColumn)) {
            return ReadResult.Skipped.SKIPPED;
        }
        final Instant timestamp = Instant.ofEpochMilli(cursor.getLong(timestampColumn));
        Intrinsics.checkNotNull(timestamp);
        // The new parent entity gets id 0 and false. The source _id survives only as the parent
        // reference in the child entities below.
        final ActivityRecognitionEntity detection = new ActivityRecognitionEntity(0L, userId, recordingId, timestamp, false);
        final ArrayList activities = new ArrayList<>();
        final String[] selectionArgs = { String.valueOf(id) };
        final Cursor query = database.query("DETECTED_ACTIVITY", ActivityDetectionCursorReader.COLUMNS, "ACTIVITY_DETECTION_ID=?", selectionArgs, (String)null, (String)null, (String)null);
        try {
            while (query.moveToNext()) {
                // MapsKt.getValue throws NoSuchElementException for an ACTIVITY_TYPE code that is
                // missing from ActivityTypeMap.typeByCode, so one unknown code fails the whole
                // row.
                activities.add(new DetectedActivityEntity(0L, id, MapsKt.getValue(ActivityTypeMap.typeByCode, query.getInt(query.getColumnIndexOrThrow("ACTIVITY_TYPE"))), query.getInt(query.getColumnIndexOrThrow("CONFIDENCE"))));
            }
        } finally {
            // Closing in finally frees the child cursor even when mapping a row throws.
            query.close();
        }
        return new ReadResult.Found<>(new ActivityRecognitionWithActivities(detection, activities));
    }

    @Override
    public final void onLoaded(final ArrayList list) {
        this.repository.setRoutes(list);
    }

    public static final class Companion {
    }
}
