/*
 * Supplies Room a reusable delete of ibeacons rows already marked uploaded and strictly older than
 * a bound timestamp.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteUploadedBeforeStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM ibeacons WHERE uploaded AND timestamp < ?";
    }

    public DeleteUploadedBeforeStatement(RoomDatabase __db) {
        super(__db);
    }
}
