/*
 * Callable that runs a Room query on the DAO's database and maps the first row's "name" and
 * "json_map" columns to a StorageEntity. The cursor is closed whether or not mapping succeeds, and
 * the query object is released when this loader is finalized.
 */
package app.core;

import android.database.Cursor;

import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

class NameJsonMapLoader implements Callable<StorageEntity> {

    public final RoomSQLiteQuery owner;
    public final CustomerStorageDao storageDao;

    public NameJsonMapLoader(CustomerStorageDao storageDao, RoomSQLiteQuery owner) {
        this.storageDao = storageDao;
        this.owner = owner;
    }

    @Override
    public final StorageEntity call() {
        StorageEntity entity;
        String str;
        final Cursor cursor = DBUtil.query(storageDao.database, this.owner, false);
        try {
            int nameIndex = CursorUtil.getColumnIndex(cursor, "name");
            int jsonMapIndex = CursorUtil.getColumnIndex(cursor, "json_map");
            // Only the first row is read; an empty result returns null and any further rows are
            // ignored.
            if (cursor.moveToFirst()) {
                String name = cursor.getString(nameIndex);
                str = cursor.getString(jsonMapIndex);
                entity = new StorageEntity(name, str);
            } else {
                entity = null;
            }
            return entity;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        owner.release();
    }
}
