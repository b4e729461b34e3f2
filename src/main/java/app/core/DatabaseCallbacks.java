package app.core;

import androidx.room.RoomDatabase;

// Stand-in: the hooks this callback ran on the ems database are not known; it adds none.
public final class DatabaseCallbacks extends RoomDatabase.Callback {
    public static final DatabaseCallbacks INSTANCE = new DatabaseCallbacks();
}
