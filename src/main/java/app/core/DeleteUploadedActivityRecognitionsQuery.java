/*
 * Shared Room statement that deletes every activity_recognitions row marked uploaded; it has no
 * arguments to bind.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteUploadedActivityRecognitionsQuery extends SharedSQLiteStatement
{

    public DeleteUploadedActivityRecognitionsQuery(RoomDatabase db)
    {
        super(db);
    }

    @Override
    public final String createQuery()
    {
        return "DELETE FROM activity_recognitions WHERE uploaded";
    }
}
