/*
 * Room shared statement that empties the htaccess table; HtaccessRoomDao acquires it per delete
 * and releases it afterwards.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class HtaccessDeleteAdapter extends SharedSQLiteStatement {

    public HtaccessDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM htaccess";
    }
}
