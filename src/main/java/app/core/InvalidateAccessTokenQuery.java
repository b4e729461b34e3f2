package app.core;

import androidx.room.RoomDatabase;

class InvalidateAccessTokenQuery extends DeleteAdapter {
    public InvalidateAccessTokenQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE auth SET accessTokenInvalidated = 1 WHERE id = ?";
    }
}
