/*
 * Reusable Room statement that deletes every row of the tconnect_server table.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ServerDeleteAdapter extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM tconnect_server";
    }

    public ServerDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
