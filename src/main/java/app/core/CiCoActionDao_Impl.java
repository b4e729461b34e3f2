/*
 * Implements the check-in/out DAO on Room. Two adapters turn a CiCoAction into the insert and
 * delete statements, and each public method wraps its work in a database transaction. save and
 * delete block the caller, while saveAll and loadItems run through CoroutinesRoom.execute and
 * suspend. The columns store the time as epoch milliseconds and the enums as numbers.
 */
package app.core;

import kotlin.Unit;

import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.CoroutinesRoom;

/**
 * The generated-style DAO of the ci_co_actions table: its SQL follows the table schema and the beacons/ibeacons DAOs.
 */
public final class CiCoActionDao_Impl implements CiCoActionDao {
    public final RoomDatabase database;
    public final InstantConverter instantConverter = new InstantConverter();
    public final SignalOriginConverter signalOriginConverter = new SignalOriginConverter();
    public final EntityInsertionAdapter<CiCoAction> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<CiCoAction> deletionAdapter;

    public CiCoActionDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<CiCoAction>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL so that SQLite picks a new row id, as
                // for the id 0 from CiCoAction.create. A nonzero id is inserted as given, and OR
                // ABORT makes a clash with an existing id fail the statement.
                return "INSERT OR ABORT INTO `ci_co_actions` (`id`,`userId`,`recordingId`,`timestamp`,`actionType`,`actionName`,`latitude`,`longitude`,`stationId`,`manualStationSelection`,`stationSignalOrigin`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CiCoAction action) {
                // Binding indexes 1 to 11 follow the column list of the insert query, so the two
                // must change together.
                statement.bindLong(1, action.id);
                statement.bindString(2, action.userId);
                statement.bindString(3, action.recordingId);
                // The time goes in as epoch milliseconds and each enum as its code or id, so
                // stored rows depend on those numbers rather than on enum names.
                statement.bindLong(4, action.timestamp.toEpochMilli());
                statement.bindLong(5, action.actionType.code);
                statement.bindLong(6, action.actionName.id);
                if (action.latitude == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindDouble(7, action.latitude);
                }
                if (action.longitude == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindDouble(8, action.longitude);
                }
                if (action.stationId == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, action.stationId);
                }
                statement.bindLong(10, action.manualStationSelection ? 1L : 0L);
                if (action.stationSignalOrigin == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, action.stationSignalOrigin.code);
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<CiCoAction>(database) {
            @Override
            public String createQuery() {
                // Rows are matched by id only, so only the id of each passed action matters.
                return "DELETE FROM `ci_co_actions` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CiCoAction action) {
                statement.bindLong(1, action.id);
            }
        };
    }

    @Override
    public final void save(CiCoAction entry) {
        // The blocking write must not run inside a suspending transaction. The finally block ends
        // the transaction in every case, and it commits only when setTransactionSuccessful was
        // reached, so a failed insert rolls back.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(entry);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void delete(ArrayList entries) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // All entries are deleted in one transaction, so a failure part way keeps every row.
            this.deletionAdapter.handleMultiple((List<CiCoAction>) entries);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final Object saveAll(final List<CiCoAction> items, kotlin.coroutines.Continuation<? super Unit> $completion) {
        // The true flag runs the callable in a transaction context, and together with the inner
        // transaction, one failing item rolls back every insert of the list.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                CiCoActionDao_Impl.this.database.beginTransaction();
                try {
                    CiCoActionDao_Impl.this.insertionAdapter.insert(items);
                    CiCoActionDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CiCoActionDao_Impl.this.database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public final Object loadItems(int limit, String userId, kotlin.coroutines.Continuation $completion) {
        // The query returns the oldest rows first by timestamp, limited to the given count, and
        // declares two arguments.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ci_co_actions WHERE userId = ? ORDER BY timestamp ASC LIMIT ?", 2);
        query.bindString(1, userId);
        // Only the user id is bound here; the limit and the placeholder index 2 go to
        // CommonUtils.createCancellationSignal.
        final CancellationSignal signal = CommonUtils.createCancellationSignal(query, limit, 2);
        // The false flag runs this read outside a transaction.
        return CoroutinesRoom.execute(this.database, false, signal, new RecordingQueryCallable(this, query), $completion);
    }
}
