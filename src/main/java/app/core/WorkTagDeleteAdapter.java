/*
 * Shared prepared statement that deletes all tag rows for one work spec id. Its single placeholder
 * is bound by WorkTagDao.remove.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class WorkTagDeleteAdapter extends SharedSQLiteStatement {
    public WorkTagDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM worktag WHERE work_spec_id=?";
    }
}
