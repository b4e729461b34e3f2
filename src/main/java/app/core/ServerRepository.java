package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import androidx.room.CoroutinesRoom;
import kotlin.coroutines.Continuation;

public final class ServerRepository extends BatchProcessor {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<ServerEntity> insertAdapter;
    public final SharedSQLiteStatement deleteAdapter;

    public ServerRepository(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new ServerInsertAdapter(roomDatabase);
        this.deleteAdapter = new ServerDeleteAdapter(roomDatabase);
    }

    @Override
    public final Object prepare(Continuation<? super Unit> continuation) {
        // Deletes every row of tconnect_server inside one transaction and completes through the
        // continuation.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() {
                ServerRepository serverRepository = ServerRepository.this;
                SharedSQLiteStatement deleteAdapter = serverRepository.deleteAdapter;
                SharedSQLiteStatement adapterToRelease = serverRepository.deleteAdapter;
                RoomDatabase database = serverRepository.database;
                // The shared delete statement is released in the outer finally, so it is returned
                // even when the transaction throws.
                SupportSQLiteStatement statement = deleteAdapter.acquire();
                Unit result;
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        result = Unit.INSTANCE;
                    } finally {
                        // Ending without setTransactionSuccessful rolls back, so a failed delete
                        // leaves the table unchanged.
                        database.endTransaction();
                    }
                } finally {
                    adapterToRelease.release(statement);
                }
                return result;
            }
        }, continuation);
    }

    @Override
    public final LambdaFlow getSource() {
        // The query takes zero bind arguments.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tconnect_server", 0);
        // The table array names the tables this query reads and must stay in step with the SQL.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"tconnect_server"}, new ServerQueryCallable(this, query));
    }

    @Override
    public final Object writeBatch(List<ServerEntity> items, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() {
                ServerRepository serverRepository = ServerRepository.this;
                RoomDatabase roomDatabase = serverRepository.database;
                RoomDatabase transactionDatabase = serverRepository.database;
                // The whole batch is inserted in one transaction, so one failing row rolls back
                // every row.
                roomDatabase.beginTransaction();
                try {
                    serverRepository.insertAdapter.insert(items);
                    transactionDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    transactionDatabase.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object processList(ArrayList arrayList, Continuation continuation) {
        return TransactionRunner.run(this.database, new ProcessorFunction(this, arrayList), continuation);
    }
}
