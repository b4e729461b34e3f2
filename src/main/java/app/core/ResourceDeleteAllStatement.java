/*
 * Reusable Room statement that deletes every row of the resource table; ResourceDaoImpl acquires
 * and releases it around each run.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ResourceDeleteAllStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM resource";
    }

    public ResourceDeleteAllStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
