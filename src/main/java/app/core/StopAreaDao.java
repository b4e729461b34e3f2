/*
 * Room data access for the stop_areas table; each call hands its result back through a Kotlin
 * Continuation via CoroutinesRoom or withTransaction. Reads acquire a RoomSQLiteQuery, bind any
 * parameter, and map cursor rows to StopArea or StopAreaEntity inside a Callable, closing the
 * cursor and releasing the query in finally. save and clear wrap their statement in an explicit
 * transaction, using the insert adapter and delete statement created in the constructor. execute
 * and saveFrom run their work inside RoomDatabaseKt.withTransaction, and the shared StatusFromCode
 * turns the stored integer type into StopAreaType on reads.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.SharedSQLiteStatement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import kotlin.jvm.functions.Function1;
import androidx.room.CoroutinesRoom;

public final class StopAreaDao extends CustomerDataStore2 {
    public final RoomDatabase database;
    public final androidx.room.EntityInsertionAdapter<StopAreaDto> insertAdapter;
    public final SharedSQLiteStatement deleteAllAdapter;
    /**
     * Used on every read that maps the integer type column. StopAreaInsertAdapter also reaches
     * this field through the DAO.
     */
    public final StatusFromCode typeConverter = new StatusFromCode();


    public StopAreaDao(RoomDatabase database) {
        this.database = database;
        // Both statement helpers are created once here and reused by every save and clear call.
        this.insertAdapter = new StopAreaInsertAdapter(this, database);
        this.deleteAllAdapter = new DeleteAllStopAreasQuery(database);
    }

    /**
     * Lets the transaction block run the inherited {@link #execute} implementation.
     */
    public static Object executeViaSuper(StopAreaDao dao, Function1 block, kotlin.coroutines.Continuation continuation) {
        // Goes through superExecute, so the block runs with CustomerDataStore2's execute rather
        // than this class's override, which would wrap it in another withTransaction.
        return dao.superExecute(block, continuation);
    }

    @Override
    public Object getAllCustomers(kotlin.coroutines.Continuation<? super List<StopArea>> $completion) {
        // The outer SELECT fixes the column order, so the cursor below reads by position: 0
        // parentId, 1 externalId, 2 importId, 3 type, 4 name, 5 latitude, 6 longitude. The 0 means
        // no bind arguments.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `parentId`, `externalId`, `importId`, `type`, `name`, `center_latitude`, `center_longitude` FROM (SELECT * FROM stop_areas)", 0);
        // false runs the read outside a transaction. The CancellationSignal lets Room abort the
        // query if the coroutine is cancelled.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(),
                new Callable() {
                    public List<StopArea> call() {
                        StopArea stopArea;
                        Cursor cursor = DBUtil.query(StopAreaDao.this.database, query, false);

                        List<StopArea> result;
                        try {
                            // The list is presized to the row count; an empty table yields an
                            // empty list rather than null.
                            List<StopArea> stopAreas = new ArrayList(cursor.getCount());

                            while (cursor.moveToNext()) {
                                String parentId;
                                // A NULL parentId is passed on as null instead of being read with
                                // getString.
                                if (cursor.isNull(0)) {
                                    parentId = null;
                                } else {
                                    parentId = cursor.getString(0);
                                }

                                // StopAreaId takes importId (column 2) before externalId (column
                                // 1), the reverse of the SELECT order.
                                stopArea = new StopArea(
                                        new StopAreaId(
                                                cursor.getString(2),
                                                cursor.getString(1)
                                        ),
                                        cursor.getString(4),
                                        StopAreaDao.this.typeConverter.fromCode(cursor.getInt(3)),
                                        parentId,
                                        new GeoCoordinates(
                                                cursor.getDouble(5), cursor.getDouble(6)
                                        )
                                );

                                stopAreas.add(stopArea);

                            }
                            result = stopAreas;
                        } finally {
                            // Closing the cursor and releasing the pooled query in finally happens
                            // even when mapping a row throws.
                            cursor.close();
                            query.release();
                        }

                        return result;
                    }
                },
                $completion);

    }

    @Override
    public Object clear(kotlin.coroutines.Continuation<? super Unit> $completion) {
        // true runs the Callable through Room's transaction path; the explicit begin/end below
        // still brackets the delete.
        return CoroutinesRoom.execute(database, true, new Callable() {
            @Override
            public Unit call() {
                // The statement is acquired before the transaction and released in the outer
                // finally, so it is handed back even if the delete or the commit throws.
                SupportSQLiteStatement _stmt = deleteAllAdapter.acquire();
                try {
                    database.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        // endTransaction commits only if this flag was set. If executeUpdateDelete
                        // throws, the flag is skipped and the delete rolls back.
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteAllAdapter.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object count(kotlin.coroutines.Continuation<? super Long> $completion) {
        // COUNT(id) counts only rows whose id is not NULL.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM stop_areas", 0);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable() {
            public Long call() {
                Long result;
                Cursor _cursor = DBUtil.query(StopAreaDao.this.database, query, false);
                try {
                    // An aggregate without GROUP BY returns one row; if the cursor still has no
                    // row, the result is 0.
                    if (_cursor.moveToFirst()) {
                        result = _cursor.getLong(0);
                    } else {
                        result = 0L;
                    }

                    return result;
                } finally {
                    _cursor.close();
                    query.release();
                }

            }
        }, $completion);

    }

    @Override
    public Object getCustomer(String externalId, kotlin.coroutines.Continuation<? super StopArea> $completion) {
        // externalId is bound to the single ? at index 1, since SQLite bind indices start at 1.
        // With LIMIT 1 and no ORDER BY, if several rows share the externalId, one unspecified
        // match is returned.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `parentId`, `externalId`, `importId`, `type`, `name`, `center_latitude`, `center_longitude` FROM (SELECT * from stop_areas WHERE externalId = ? LIMIT 1)", 1);
        query.bindString(1, externalId);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable() {
            public StopArea call() {
                // Stays null when no row matches, and that null is the result the caller receives.
                StopArea result = null;
                Cursor cursor = DBUtil.query(StopAreaDao.this.database, query, false);

                try {
                    if (cursor.moveToFirst()) {
                        String parentId;
                        if (cursor.isNull(0)) {
                            parentId = null;
                        } else {
                            parentId = cursor.getString(0);
                        }

                        result = new StopArea(
                                new StopAreaId(
                                        cursor.getString(2),
                                        cursor.getString(1)
                                ),
                                cursor.getString(4),
                                StopAreaDao.this.typeConverter.fromCode(cursor.getInt(3)),
                                parentId,
                                new GeoCoordinates(
                                        cursor.getDouble(5),
                                        cursor.getDouble(6)
                                )
                        );

                    }
                } finally {
                    cursor.close();
                    query.release();
                }


                return result;
            }
        },
                $completion);
    }

    @Override
    public Object getContacts(String query, kotlin.coroutines.Continuation<? super List<StopAreaEntity>> $completion) {
        // The query string goes to an FTS MATCH, so MATCH syntax such as a trailing * for prefixes
        // applies. Matches are joined to stop_areas on id = docId, and GROUP BY keeps one row per
        // distinct FTS name.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT stop_areas.* FROM stop_areas_fts JOIN stop_areas ON id = docId WHERE stop_areas_fts.name MATCH ? GROUP BY stop_areas_fts.name", 1);
        statement.bindString(1, query);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable() {
            public List<StopAreaEntity> call() {
                List<StopAreaEntity> result;
                Cursor cursor = DBUtil.query(StopAreaDao.this.database, statement, false);

                try {
                    // stop_areas.* gives no fixed column order, so indices are looked up by name;
                    // a missing column throws instead of returning -1.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int parentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
                    int externalIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "externalId");
                    int importIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "importId");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "center_latitude");
                    int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "center_longitude");
                    List<StopAreaEntity> entities = new ArrayList(cursor.getCount());

                    while (cursor.moveToNext()) {
                        // Unlike the StopArea mapping above, this path also carries the row id.
                        long id = cursor.getLong(idIndex);
                        String parentId;
                        if (cursor.isNull(parentIdIndex)) {
                            parentId = null;
                        } else {
                            parentId = cursor.getString(parentIdIndex);
                        }

                        String externalId = cursor.getString(externalIdIndex);
                        String importId = cursor.getString(importIdIndex);
                        StopAreaType type = StopAreaDao.this.typeConverter.fromCode(cursor.getInt(typeIndex));
                        String name = cursor.getString(nameIndex);
                        double latitude = cursor.getDouble(latitudeIndex);
                        StopAreaEntity entity = new StopAreaEntity(id, parentId, externalId, importId, type, name, new GeoCoordinates(latitude, cursor.getDouble(longitudeIndex)));
                        entities.add(entity);
                    }

                    result = entities;
                } finally {
                    cursor.close();
                    statement.release();
                }

                return result;
            }
        }, $completion);
    }

    @Override
    public Object getVersion(kotlin.coroutines.Continuation<? super String> $completion) {
        // Returns importId from whichever row comes first; an empty table or a NULL value gives
        // null.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT importId from stop_areas LIMIT 1", 0);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable() {
            public String call() {
                String result;
                Cursor _cursor = DBUtil.query(StopAreaDao.this.database, query, false);
                try {
                    if (!_cursor.moveToFirst()) {
                        result = null;
                    } else if (!_cursor.isNull(0)) {
                        result = _cursor.getString(0);
                    } else {
                        result = null;
                    }

                    return result;
                } finally {
                    _cursor.close();
                    query.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object execute(Function1<? super kotlin.coroutines.Continuation<? super Unit>, ?> block, kotlin.coroutines.Continuation<? super Unit> $completion) {
        // The lambda calls the superclass execute, so the block keeps the inherited behavior while
        // withTransaction holds all its work in one Room transaction. Calling this.execute here
        // would recurse.
        Function1<kotlin.coroutines.Continuation<? super Unit>, Object> transaction = __cont -> StopAreaDao.super.execute(block, __cont);
        // withTransaction suspends until the transaction ends and passes the lambda's result to
        // $completion.
        return RoomDatabaseKt.withTransaction(this.database, transaction, $completion);
    }

    @Override
    public Object save(Iterable<StopAreaDto> stopAreas, kotlin.coroutines.Continuation<? super Unit> $completion) {
        // The whole Iterable is inserted in one transaction. A row rejected by INSERT OR ABORT
        // throws before setTransactionSuccessful, so every row of this call is rolled back.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    StopAreaDao.this.insertAdapter.insert(stopAreas);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object saveFrom(IterableWrapper source, kotlin.coroutines.Continuation $completion) {
        // Runs a FunctionDispatcher2, built from this DAO and the source, inside one Room
        // transaction.
        return RoomDatabaseKt.withTransaction(this.database, new FunctionDispatcher2(1, this, source), $completion);
    }

    private Object superExecute(Function1 block, kotlin.coroutines.Continuation continuation) {
        // Reaches CustomerDataStore2.execute directly; executeViaSuper exposes this path to code
        // outside the class.
        return super.execute(block, continuation);
    }

}
