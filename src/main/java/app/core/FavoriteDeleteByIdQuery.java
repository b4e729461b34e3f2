package app.core;

import androidx.room.RoomDatabase;

class FavoriteDeleteByIdQuery extends DeleteAdapter {
    @Override
    public final String c() {
        // Takes one parameter, the id; an unknown id deletes nothing.
        return "DELETE FROM favorite WHERE id = ?";
    }

    public FavoriteDeleteByIdQuery(RoomDatabase database) {
        super(database);
    }
}
