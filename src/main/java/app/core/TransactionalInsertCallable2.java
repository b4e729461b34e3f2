package app.core;

import kotlin.Unit;

import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;

/**
 * Inserts the {@code request} passed to the constructor inside a transaction.
 */
class TransactionalInsertCallable2 implements Callable {

    public final KdNodeDao database;

    public final KdNodeEntity request;

    public TransactionalInsertCallable2(KdNodeDao database, KdNodeEntity request) {
        this.database = database;
        this.request = request;
    }

    @Override
    public final Object call() {
        RoomDatabase database2 = database.db;
        database2.beginTransaction();
        // database2.endTransaction() is in finally, so it runs whether the insert returns or throws.
        try {
            database.insertAdapter.g(request);
            // Reached only if the insert did not throw.
            database2.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database2.endTransaction();
        }
    }
}
