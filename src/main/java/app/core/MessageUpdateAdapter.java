package app.core;

import androidx.room.RoomDatabase;

final class MessageUpdateAdapter extends DeleteAdapter {
    @Override
    public final String createQuery() {
        // from and to are backquoted because both are SQL keywords. Placeholder 8 is the id.
        return "UPDATE messages SET `from` = ?, `to` = ?, type = ?, interval = ?, title = ?, content = ?, actions = ? WHERE id = ?";
    }

    public MessageUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
