/*
 * Background task that finds which tables are marked invalidated in the modification log and
 * passes that set of table ids to every registered observer. run takes the database read lock and
 * checks that the tracker is ready and a refresh is pending. It then reads the log and runs the
 * tracker's prepared statement inside one transaction. Observers are notified after the read lock
 * is released.
 */
package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import kotlin.Unit;
import kotlin.collections.EmptySet;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class InvalidationRefresher implements Runnable {
    public final InvalidationTracker owner;

    public InvalidationRefresher(InvalidationTracker invalidationTracker) {
        this.owner = invalidationTracker;
    }

    /**
     * Column 0 of each invalidated log row is read as a table id. The owner's statement runs only
     * when at least one id was found.
     */
    public final MapBackedSet collectInvalidatedTableIds() {
        InvalidationTracker tracker = this.owner;
        MapBackedSet builder = new MapBackedSet();
        Cursor query = tracker.database.query(new SimpleQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"), null);
        try {
            while (query.moveToNext()) {
                builder.add(Integer.valueOf(query.getInt(0)));
            }
            Unit unit = Unit.INSTANCE;
        } catch (Throwable th) {
            // When reading fails, the cursor is closed with that error and the error is rethrown.
            // Otherwise it is closed with null.
            LifecycleOwnerKt.closeFinally(query, th);
            throw th;
        }
        LifecycleOwnerKt.closeFinally(query, (Throwable) null);
        MapBackedSet ids = SetsKt.build(builder);
        if (!ids.backing.isEmpty()) {
            // If ids were found but no statement is prepared, this throws IllegalStateException.
            // run catches that and turns the result into an empty set.
            if (this.owner.statement != null) {
                SupportSQLiteStatement statement = this.owner.statement;
                if (statement != null) {
                    statement.executeUpdate();
                } else {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
            } else {
                throw new IllegalStateException("Required value was null.".toString());
            }
        }
        return ids;
    }

    @Override
    public final void run() {
        Set set;
        Lock readLock = this.owner.database.readWriteLock.readLock();
        Intrinsics.checkNotNullExpressionValue(readLock, "readWriteLock.readLock()");
        readLock.lock();
        try {
            // Returning here still releases the read lock through the finally block.
            if (!this.owner.isReady()) {
                return;
            }
            // Only a run that flips the pending flag from true to false goes on, e.g. two runs
            // after one request do the work once.
            if (!this.owner.pendingRefresh.compareAndSet(true, false)) {
                return;
            }
            // no refresh while a transaction is open
            if (this.owner.database.getOpenHelper().getWritableDatabase().inTransaction()) {
                return;
            }
            SupportDatabase db = this.owner.database.getOpenHelper().getWritableDatabase();
            // Reading the log and running the statement share one transaction, which is marked
            // successful only if collectInvalidatedTableIds returns normally.
            db.beginTransaction();
            try {
                set = collectInvalidatedTableIds();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (IllegalStateException e2) {
            set = EmptySet.INSTANCE;
        } catch (SQLiteException e3) {
            set = EmptySet.INSTANCE;
        } finally {
            readLock.unlock();
            this.owner.getClass();
        }
        if (!set.isEmpty()) {
            InvalidationTracker tracker = this.owner;
            // Every observer wrapper gets the same id set while the observer map is locked.
            synchronized (tracker.observers) {
                Iterator<Map.Entry<InvalidationTracker.Observer, InvalidationTracker.ObserverWrapper>> it = tracker.observers.iterator();
                while (true) {
                    IterableMap.EntryIterator entryIterator = (IterableMap.EntryIterator) it;
                    if (!entryIterator.hasNext()) {
                        break;
                    }
                    ((InvalidationTracker.ObserverWrapper) ((Map.Entry) entryIterator.next()).getValue()).notifyInvalidated(set);
                }
                Unit unit = Unit.INSTANCE;
            }
        }
    }
}
