/*
 * Inserts a list of items through the owner's insertion adapter inside one Room transaction and
 * returns Unit. If the insert throws, the transaction is ended without being marked successful.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;
import kotlin.Unit;

class TransactionCallable implements Callable<Unit> {

    public final List items;

    public final ResourceDaoImpl owner;

    public TransactionCallable(ResourceDaoImpl resourceDaoImpl, ArrayList arrayList) {
        this.owner = resourceDaoImpl;
        this.items = arrayList;
    }

    @Override
    public Unit call() {
        RoomDatabase roomDatabase = this.owner.database;
        // Both local variables refer to the same owner database, so begin and end apply to one
        // transaction.
        RoomDatabase __db = this.owner.database;
        roomDatabase.beginTransaction();
        try {
            this.owner.insertionAdapter.insertAll(this.items);
            // The transaction is marked successful only after insertAll returns; the finally block
            // always ends it, committing or rolling back.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            __db.endTransaction();
        }
    }
}
