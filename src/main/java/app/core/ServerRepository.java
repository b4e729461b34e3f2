/*
 * Room-backed store for ServerEntity rows in tconnect_server, built on BatchProcessor. prepare
 * clears the table, writeBatch inserts a list, processList runs the superclass's list handling
 * inside one Room transaction, and getSource exposes the table as a Flow that re-queries after
 * each change. The insert and delete adapters are created once per repository and share its
 * database. Each suspend method returns whatever CoroutinesRoom or withTransaction return for the
 * given continuation.
 */
package app.core;

import android.database.Cursor;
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
import kotlin.jvm.functions.Function1;
import androidx.room.RoomDatabaseKt;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import kotlinx.coroutines.flow.Flow;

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
        // Passing true tells Room this callable runs as a transaction; the transaction itself is
        // opened and closed inside the callable.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() {
                ServerRepository serverRepository = ServerRepository.this;
                SharedSQLiteStatement deleteAdapter = serverRepository.deleteAdapter;
                SharedSQLiteStatement adapterToRelease = serverRepository.deleteAdapter;
                RoomDatabase database = serverRepository.database;
                // The shared statement is acquired before the transaction and released in the
                // outer finally, so it returns to the adapter even if the delete or the commit
                // throws.
                SupportSQLiteStatement statement = deleteAdapter.acquire();
                Unit result;
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        // Without this mark, endTransaction rolls the delete back.
                        database.setTransactionSuccessful();
                        result = Unit.INSTANCE;
                    } finally {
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
    public final Flow<List<ServerEntity>> getSource() {
        // The query has no bind arguments, hence the 0, and it must outlive a single run because
        // the flow may call the callable many times.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tconnect_server", 0);
        // Passing the table name makes the flow re-run the callable whenever a write invalidates
        // tconnect_server, e.g. after prepare or writeBatch.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"tconnect_server"}, new Callable<List<ServerEntity>>() {
            @Override
            public final List<ServerEntity> call() {
                Cursor cursor = DBUtil.query(ServerRepository.this.database, query, false);
                try {
                    // Columns are looked up by name once per run, so the read does not depend on
                    // column order but throws if a column is missing.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int labelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "label");
                    int authUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authUri");
                    int doneUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "doneUri");
                    int registrationDoneUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "registrationDoneUri");
                    int requestCodeParamIndex = CursorUtil.getColumnIndexOrThrow(cursor, "requestCodeParam");
                    int requestErrorParamIndex = CursorUtil.getColumnIndexOrThrow(cursor, "requestErrorParam");
                    int requestErrorDescriptionParamIndex = CursorUtil.getColumnIndexOrThrow(cursor, "requestErrorDescriptionParam");
                    int logoIdentifierIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logoIdentifier");
                    int personalDataUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "personalDataUri");
                    int personalDataDoneUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "personalDataDoneUri");
                    int personalDataCancelUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "personalDataCancelUri");
                    int hasPKCEIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasPKCE");
                    // The cursor's row count presizes the list; an empty table yields an empty
                    // list.
                    List<ServerEntity> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // The four required columns are read directly, the eight optional ones
                        // become null when the column holds NULL, and hasPKCE is true for any
                        // nonzero integer.
                        result.add(new ServerEntity(cursor.getString(idIndex), cursor.getString(labelIndex), cursor.getString(authUriIndex), cursor.getString(doneUriIndex),
                                cursor.isNull(registrationDoneUriIndex) ? null : cursor.getString(registrationDoneUriIndex),
                                cursor.isNull(requestCodeParamIndex) ? null : cursor.getString(requestCodeParamIndex),
                                cursor.isNull(requestErrorParamIndex) ? null : cursor.getString(requestErrorParamIndex),
                                cursor.isNull(requestErrorDescriptionParamIndex) ? null : cursor.getString(requestErrorDescriptionParamIndex),
                                cursor.isNull(logoIdentifierIndex) ? null : cursor.getString(logoIdentifierIndex),
                                cursor.isNull(personalDataUriIndex) ? null : cursor.getString(personalDataUriIndex),
                                cursor.isNull(personalDataDoneUriIndex) ? null : cursor.getString(personalDataDoneUriIndex),
                                cursor.isNull(personalDataCancelUriIndex) ? null : cursor.getString(personalDataCancelUriIndex),
                                cursor.getInt(hasPKCEIndex) != 0));
                    }
                    return result;
                } finally {
                    // The cursor is closed after every run, including when a column lookup throws.
                    cursor.close();
                }
            }

            @Override
            protected final void finalize() {
                // Releases the acquired query only once the callable itself is garbage collected,
                // after the flow can no longer run it.
                query.release();
            }
        });
    }

    @Override
    public final Object writeBatch(List<ServerEntity> items, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() {
                ServerRepository serverRepository = ServerRepository.this;
                RoomDatabase roomDatabase = serverRepository.database;
                RoomDatabase transactionDatabase = serverRepository.database;
                roomDatabase.beginTransaction();
                try {
                    // Because the insert is INSERT OR ABORT, one failing row makes insertAll
                    // throw; the finally then ends the transaction without the success mark, so no
                    // row of the batch is kept.
                    serverRepository.insertAdapter.insertAll(items);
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
        // withTransaction wraps the superclass's processList for this list, so any database writes
        // it makes commit or roll back together.
        return RoomDatabaseKt.withTransaction(this.database, (Function1<Continuation<? super Unit>, Object>) cont -> ServerRepository.super.processList(arrayList, cont), continuation);
    }
}
