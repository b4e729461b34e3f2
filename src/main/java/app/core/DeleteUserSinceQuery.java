package app.core;

import androidx.room.RoomDatabase;

class DeleteUserSinceQuery extends DeleteAdapter {
    public DeleteUserSinceQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Argument 1 is userId and argument 2 the encoded instant. The lower bound is inclusive.
        return "DELETE FROM geo_positions WHERE userId = ? AND timeStamp >= ?";
    }
}
