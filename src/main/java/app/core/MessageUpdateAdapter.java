/*
 * Reusable UPDATE for a message's content columns by id; from and to are backtick-quoted SQL
 * keywords, and history columns are untouched.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

final class MessageUpdateAdapter extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE messages SET `from` = ?, `to` = ?, type = ?, interval = ?, title = ?, content = ?, actions = ? WHERE id = ?";
    }

    public MessageUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
