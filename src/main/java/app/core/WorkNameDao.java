package app.core;

import android.database.Cursor;

import java.util.ArrayList;

public final class WorkNameDao implements ava {
    public final d08 database;
    public final WorkNameInsertionAdapter insertionAdapter;

    public WorkNameDao(d08 workDatabase) {
        this.database = workDatabase;
        vi4.f(workDatabase, "database");
        this.insertionAdapter = new WorkNameInsertionAdapter(workDatabase);
    }

    @Override
    public final void a(zua workName) {
        d08 database2 = this.database;
        database2.b();
        database2.c();
        // l() runs in finally, so it is reached even when the insert throws.
        try {
            this.insertionAdapter.g(workName);
            database2.q();
        } finally {
            database2.l();
        }
    }

    @Override
    public final ArrayList b(String str) {
        d18 query = d18.e(1, "SELECT name FROM workname WHERE work_spec_id=?");
        if (str == null) {
            query.i0(1);
        } else {
            query.r(1, str);
        }
        d08 roomDatabase = this.database;
        roomDatabase.b();
        Cursor cursor = jy1.b(roomDatabase, query, false);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Rows keep cursor order; a null name is added as null rather than skipped, so the
                // list size equals the row count.
                arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return arrayList;
        } finally {
            // The cursor is closed even if reading a row throws.
            cursor.close();
            query.f();
        }
    }
}
