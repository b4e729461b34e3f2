/*
 * Writes a list of items through the DAO's update adapter inside one Room transaction and returns
 * the count that handleMultiple reports.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;

class InsertListCallable implements Callable {
    public final TicketMetaDao database;
    public final List items;

    public InsertListCallable(TicketMetaDao ticketMetaDao, ArrayList arrayList) {
        this.database = ticketMetaDao;
        this.items = arrayList;
    }

    @Override
    public final Object call() {
        TicketMetaDao ticketMetaDao = this.database;
        RoomDatabase roomDatabase = ticketMetaDao.database;
        roomDatabase.beginTransaction();
        try {
            int count = ticketMetaDao.updateAdapter.handleMultiple(this.items);
            // Marked successful only after handleMultiple returns, so if it throws, endTransaction
            // in the finally block rolls back every change in the batch.
            roomDatabase.setTransactionSuccessful();
            return count;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
