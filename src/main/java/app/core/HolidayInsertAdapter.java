/*
 * Writes HolidayEntity rows into holidays by binding each entity's id and timestamp to a prepared
 * insert statement.
 */
package app.core;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;

class HolidayInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        // An id of 0 is stored as NULL through nullif, and OR ABORT stops the statement on a
        // constraint conflict.
        return "INSERT OR ABORT INTO `holidays` (`id`,`timestamp`) VALUES (nullif(?, 0),?)";
    }

    public HolidayInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    // Binds the value first and the 1-based column index second.
    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        HolidayEntity holidayEntity = (HolidayEntity) obj;
        supportSQLiteStatement.bindLong(1, holidayEntity.getId());
        supportSQLiteStatement.bindLong(2, holidayEntity.getTimestamp());
    }
}
