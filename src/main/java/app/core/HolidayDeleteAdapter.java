/*
 * Supplies the statement that removes every row from holidays, reused through Room's
 * SharedSQLiteStatement acquire and release.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class HolidayDeleteAdapter extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM holidays";
    }

    public HolidayDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
