package app.core;

import androidx.room.RoomDatabase;

class FavoriteDeleteAllQuery extends DeleteAdapter {
    @Override
    public final String c() {
        // Removes every row in the table; takes no parameters.
        return "DELETE FROM favorite";
    }

    public FavoriteDeleteAllQuery(RoomDatabase database) {
        super(database);
    }
}
