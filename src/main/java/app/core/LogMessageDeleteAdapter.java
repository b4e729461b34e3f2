/*
 * Supplies the shared statement that deletes log_message rows matching both a message text and a
 * message code, bound in that order.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class LogMessageDeleteAdapter extends SharedSQLiteStatement {

    @Override
    public final String createQuery() {
        return "DELETE FROM log_message WHERE message = ? AND message_code = ?";
    }

    public LogMessageDeleteAdapter(RoomDatabase appDatabase2) {
        super(appDatabase2);
    }
}
