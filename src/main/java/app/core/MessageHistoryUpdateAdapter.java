/*
 * Reusable UPDATE for the five history columns of one message; callers bind shown timestamp, shown
 * session id, cancel timestamp, cancel session id, never-show flag, then the id.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

final class MessageHistoryUpdateAdapter extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE messages SET historyLastShownTimestamp = ?, historyLastShownSessionId = ?, historyLastCancelTimestamp = ?, historyLastCancelSessionId = ?, historyNeverShowAgain = ? WHERE id = ?";
    }

    public MessageHistoryUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
