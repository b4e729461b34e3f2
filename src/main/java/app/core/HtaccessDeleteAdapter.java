package app.core;

import androidx.room.RoomDatabase;

class HtaccessDeleteAdapter extends DeleteAdapter {

    public HtaccessDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // No WHERE clause, so every htaccess row is removed.
        return "DELETE FROM htaccess";
    }
}
