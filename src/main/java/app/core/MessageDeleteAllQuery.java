/*
 * Reusable statement that deletes every row of the messages table; it takes no parameters.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

final class MessageDeleteAllQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM messages";
    }

    public MessageDeleteAllQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
