package app.core;

import androidx.room.RoomDatabase;

class ServerDeleteAdapter extends DeleteAdapter {
    @Override
    public final String createQuery() {
        // There is no WHERE clause, so every row is removed.
        return "DELETE FROM tconnect_server";
    }

    public ServerDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
