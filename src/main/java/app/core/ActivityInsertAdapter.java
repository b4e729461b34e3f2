/*
 * Room insertion adapter that writes one ActivityRecognitionEntity per row into
 * activity_recognitions, converting its Instant timestamp to a long and its uploaded flag to 1 or
 * 0.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.jvm.internal.Intrinsics;

class ActivityInsertAdapter extends androidx.room.EntityInsertionAdapter
{

    public final ActivityRecognitionDaoImpl outer;

    /**
     * Receives the DAO so that bind can reach the DAO's converters.
     */
    public ActivityInsertAdapter(ActivityRecognitionDaoImpl dao, RoomDatabase db)
    {
        super(db);
        outer = dao;
        Intrinsics.checkNotNullParameter(db, "database");
    }

    @Override
    public final String createQuery()
    {
        // An id of 0 becomes NULL through nullif, so SQLite assigns a new key; other ids are
        // inserted as given, and OR ABORT stops the statement on a constraint conflict.
        return "INSERT OR ABORT INTO `activity_recognitions` (`id`,`userId`,`recordingId`,`timestamp`,`uploaded`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj)
    {
        ActivityRecognitionEntity recognition = (ActivityRecognitionEntity) obj;
        statement.bindLong(1, recognition.id);
        statement.bindString(2, recognition.userId);
        statement.bindString(3, recognition.recordingId);
        outer.converters.getClass();
        Long long1 = InstantConverter.toTimestamp(recognition.timestamp);
        // A null timestamp is stored as SQL NULL.
        if (long1 == null)
        {
            statement.bindNull(4);
        } else
        {
            statement.bindLong(4, long1);
        }
        statement.bindLong(5, (long) (recognition.uploaded ? 1 : 0));
    }
}
