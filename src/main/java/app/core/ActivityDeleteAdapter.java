/*
 * Room delete adapter that removes one activity_recognitions row by primary key, binding the
 * entity's id as the only argument; other fields play no part.
 */
package app.core;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class ActivityDeleteAdapter extends EntityDeletionOrUpdateAdapter
{

    public ActivityDeleteAdapter(RoomDatabase db)
    {
        super(db);
    }

    @Override
    public final String createQuery()
    {
        return "DELETE FROM `activity_recognitions` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj)
    {
        statement.bindLong(1, ((ActivityRecognitionEntity) obj).id);
    }
}
