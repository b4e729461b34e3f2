/*
 * Supplies the shared statement that removes every row from the log_message table. It takes no
 * bind arguments.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class LogMessageDeleteAllAdapter extends SharedSQLiteStatement {

    @Override
    public final String createQuery() {
        return "DELETE FROM log_message";
    }

    public LogMessageDeleteAllAdapter(RoomDatabase appDatabase2) {
        super(appDatabase2);
    }
}
