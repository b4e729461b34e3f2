package app.core;

import androidx.room.RoomDatabase;

class DeleteAllQuery extends DeleteAdapter {
    public DeleteAllQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM auth";
    }
}
