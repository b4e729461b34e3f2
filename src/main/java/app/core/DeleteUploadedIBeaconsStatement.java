/*
 * Supplies Room a reusable delete of every ibeacons row marked uploaded, whatever its user or
 * timestamp.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteUploadedIBeaconsStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM ibeacons WHERE uploaded";
    }

    public DeleteUploadedIBeaconsStatement(RoomDatabase __db) {
        super(__db);
    }
}
