package app.core;

import androidx.room.RoomDatabase;

class FavoriteNameUpdateQuery extends DeleteAdapter {
    @Override
    public final String c() {
        // Two parameters: the new name first, then the id.
        return "UPDATE favorite SET name = ? WHERE id = ?";
    }

    public FavoriteNameUpdateQuery(RoomDatabase database) {
        super(database);
    }
}
