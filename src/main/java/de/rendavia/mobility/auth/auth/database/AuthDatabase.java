/*
 * Room database base type whose only abstract accessor returns the SyncTask data-access object.
 */
package de.rendavia.mobility.auth.auth.database;

import androidx.room.RoomDatabase;
import app.core.SyncTask;

public abstract class AuthDatabase extends RoomDatabase {

    abstract public SyncTask getAuthDao();

}
