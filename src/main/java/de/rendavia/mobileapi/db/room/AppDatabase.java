/*
 * Room database base class; Room's generated subclass implements getDao.
 */
package de.rendavia.mobileapi.db.room;

import app.core.DatabaseDao;
import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract DatabaseDao getDao();
}
