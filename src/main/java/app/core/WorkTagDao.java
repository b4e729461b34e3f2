/*
 * Room data access for WorkManager tag rows, keyed by work spec id. Inserts go through an INSERT
 * OR IGNORE adapter inside a transaction, deletes use a shared prepared statement acquired and
 * released around a transaction, and reads run a DISTINCT query. Every database call asserts that
 * it is not running on the main thread.
 */
package app.core;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.WorkTag;
import kotlin.jvm.internal.Intrinsics;

public final class WorkTagDao implements StringSetStorage {
    public final WorkTagDeleteAdapter __deleteAdapterOfWorkTag;
    public final WorkTagInsertionAdapter __insertionAdapterOfWorkTag;
    public final RoomDatabase __db;


    public WorkTagDao(RoomDatabase roomDatabase) {
        // The database is stored before the null check. A null database still fails at the check,
        // before either adapter is created.
        this.__db = roomDatabase;
        Intrinsics.checkNotNullParameter(roomDatabase, "database");
        this.__insertionAdapterOfWorkTag = new WorkTagInsertionAdapter(roomDatabase);
        this.__deleteAdapterOfWorkTag = new WorkTagDeleteAdapter(roomDatabase);
    }


    /**
     * Each insert runs in its own transaction, committed only if setTransactionSuccessful is
     * reached. An exception leaves it to roll back in endTransaction.
     */
    public void insertTag(WorkTag workTag) {
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfWorkTag.insert(workTag);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }


    @Override
    public void remove(String workSpecId) {
        this.__db.assertNotMainThread();
        // The shared statement is acquired before the transaction and released only in finally,
        // after the transaction ends, so it is returned even when the delete throws.
        SupportSQLiteStatement statement = this.__deleteAdapterOfWorkTag.acquire();
        // Removes every tag row for this id. An id with no rows deletes nothing.
        statement.bindString(1, workSpecId);
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__deleteAdapterOfWorkTag.release(statement);
        }
    }


    @Override
    public ArrayList getStringList(String workSpecId) {
        // DISTINCT collapses repeated tags, so the list holds each tag at most once. A null id is
        // bound as SQL NULL.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1);
        if (workSpecId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, workSpecId);
        }
        this.__db.assertNotMainThread();
        Cursor cursor = DBUtil.query(this.__db, query, false);
        try {
            ArrayList tags = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                tags.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return tags;
        } finally {
            // The cursor is closed before the pooled query is released, on both normal return and
            // exceptions.
            cursor.close();
            query.release();
        }
    }


    @Override
    public void putStringSet(String workSpecId, Set<String> set) {
        // Each tag becomes one insertTag call with its own transaction. An empty set writes
        // nothing, and a tag already stored for that id is ignored by the insert statement.
        Intrinsics.checkNotNullParameter(set, "tags");
        Iterator<String> it = set.iterator();
        while (it.hasNext()) {
            insertTag(new WorkTag(it.next(), workSpecId));
        }
    }
}
