/*
 * Room insertion adapter writing one DetectedActivityEntity per row into detected_activities,
 * storing its type as the integer code from ActivityTypeMap.codeByType.
 */
package app.core;

import java.util.LinkedHashMap;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

class DetectedActivityInsertAdapter extends androidx.room.EntityInsertionAdapter
{

    public DetectedActivityInsertAdapter(RoomDatabase db)
    {
        super(db);
    }

    @Override
    public final String createQuery()
    {
        // nullif turns an id of 0 into NULL so SQLite assigns a new id; OR ABORT stops the
        // statement on a constraint conflict.
        return "INSERT OR ABORT INTO `detected_activities` (`id`,`activityRecognitionId`,`type`,`confidence`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj)
    {
        DetectedActivityEntity activity = (DetectedActivityEntity) obj;
        statement.bindLong(1, activity.id);
        statement.bindLong(2, activity.activityRecognitionId);
        LinkedHashMap codes = ActivityTypeMap.codeByType;
        DetectedActivityType type = activity.type;
        // A null type fails here, and a type missing from codeByType makes getValue throw
        // NoSuchElementException.
        Intrinsics.checkNotNullParameter(type, "type");
        statement.bindLong(3, ((Number) MapsKt.getValue(ActivityTypeMap.codeByType, type)).intValue());
        statement.bindLong(4, activity.confidence);
    }
}
