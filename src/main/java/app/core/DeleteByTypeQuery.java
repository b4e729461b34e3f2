package app.core;

import androidx.room.RoomDatabase;

class DeleteByTypeQuery extends DeleteAdapter {
    public DeleteByTypeQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM auth WHERE type = ?";
    }
}
