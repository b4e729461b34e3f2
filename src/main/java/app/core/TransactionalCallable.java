/*
 * Callable that inserts a list of trips through the owner's Room insertion adapter inside a single
 * database transaction. The transaction is marked successful only after insertAll returns, and
 * endTransaction in finally commits or rolls back, so a failing insert leaves none of the list
 * stored.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;
import kotlin.Unit;

class TransactionalCallable implements Callable {
    public final TripDaoImpl owner;
    public final List items;

    public TransactionalCallable(TripDaoImpl tripDaoImpl, ArrayList list) {
        this.owner = tripDaoImpl;
        this.items = list;
    }

    @Override
    public final Object call() {
        RoomDatabase database = this.owner.__db;
        database.beginTransaction();
        try {
            this.owner.__insertionAdapterOfTrip.insertAll(this.items);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
