package app.core;

import androidx.room.RoomDatabase;

// The hooks this callback ran on the ems database are not in the tree; it adds none.
public final class DatabaseCallbacks extends RoomDatabase.Callback {
    public static final DatabaseCallbacks INSTANCE = new DatabaseCallbacks();
}
