/*
 * Inserts a list of entries through the DAO's insert adapter inside one Room transaction and
 * returns Unit.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;
import kotlin.Unit;

class StorageCallable implements Callable {
    public final List entries;
    public final HtaccessRoomDao storage;

    public StorageCallable(HtaccessRoomDao htaccessRoomDao, ArrayList arrayList) {
        this.storage = htaccessRoomDao;
        this.entries = arrayList;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        HtaccessRoomDao htaccessRoomDao = this.storage;
        RoomDatabase roomDatabase = htaccessRoomDao.database;
        RoomDatabase roomDatabase2 = htaccessRoomDao.database;
        // Begun before the try, so the finally block ends only a transaction that actually
        // started.
        roomDatabase.beginTransaction();
        try {
            htaccessRoomDao.insertAdapter.insertAll(this.entries);
            // Marked successful only after insertAll returns; if it throws, endTransaction rolls
            // back every insert in the list.
            roomDatabase2.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase2.endTransaction();
        }
    }
}
