package app.core;

import androidx.room.RoomDatabase;

class ConfirmAuthQuery extends DeleteAdapter {
    public ConfirmAuthQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE auth SET isConfirmed = 1 WHERE id = ?";
    }
}
