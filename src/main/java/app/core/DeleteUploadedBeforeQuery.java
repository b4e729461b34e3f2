/*
 * Shared Room statement deleting uploaded activity_recognitions rows older than its single bound
 * timestamp argument.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteUploadedBeforeQuery extends SharedSQLiteStatement
{

    public DeleteUploadedBeforeQuery(RoomDatabase db)
    {
        super(db);
    }

    @Override
    public final String createQuery()
    {
        return "DELETE FROM activity_recognitions WHERE uploaded AND timestamp < ?";
    }
}
