/*
 * Reusable Room statement that removes every geo_positions row whose uploaded flag is 1, for all
 * users. GeoPositionDaoImpl.deleteUploaded acquires and releases it.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteUploadedQuery extends SharedSQLiteStatement {
    public DeleteUploadedQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM geo_positions WHERE uploaded = 1";
    }
}
