/*
 * Room data access for the workname table. a() inserts one row inside a transaction through
 * WorkNameInsertionAdapter, and b() returns every name stored for a given work spec id.
 */
package app.core;

import android.database.Cursor;

import java.util.ArrayList;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import kotlin.jvm.internal.Intrinsics;

public final class WorkNameDao implements ava {
    public final RoomDatabase database;
    public final WorkNameInsertionAdapter insertionAdapter;

    public WorkNameDao(RoomDatabase workDatabase) {
        this.database = workDatabase;
        Intrinsics.checkNotNullParameter(workDatabase, "database");
        this.insertionAdapter = new WorkNameInsertionAdapter(workDatabase);
    }

    @Override
    public final void a(zua workName) {
        RoomDatabase database2 = this.database;
        // Room rejects this blocking call when a suspending transaction is open on this thread.
        database2.assertNotSuspendingTransaction();
        database2.beginTransaction();
        try {
            this.insertionAdapter.g(workName);
            // The insert is committed only if it returned normally; otherwise endTransaction in
            // the finally rolls it back.
            database2.setTransactionSuccessful();
        } finally {
            database2.endTransaction();
        }
    }

    @Override
    public final ArrayList b(String str) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT name FROM workname WHERE work_spec_id=?", 1);
        if (str == null) {
            // A null id binds SQL NULL, and work_spec_id=NULL matches no row, so the list comes
            // back empty.
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        // false skips copying the cursor into memory first.
        Cursor cursor = DBUtil.query(roomDatabase, query, false);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // A NULL name becomes a null entry rather than being skipped.
                arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query returned to Room's pool even if reading throws.
            cursor.close();
            query.release();
        }
    }
}
