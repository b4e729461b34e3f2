/*
 * Supplies Room a reusable delete of one user's ibeacons rows whose timestamp is at or after a
 * bound.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteForUserStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM ibeacons WHERE userId = ? AND timestamp >= ?";
    }

    public DeleteForUserStatement(RoomDatabase __db) {
        super(__db);
    }
}
