/*
 * Runs a Room query against the credit repository's database and turns each row into a CreditInfo
 * of id, product identifier, name, description and credit text. Columns are looked up by name once
 * before iterating, and the result list is sized to the row count. The cursor is closed in finally
 * even when mapping throws. The statement is released only when this loader is finalized, so the
 * same query can run on each call until then.
 */
package app.core;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

class CreditInfoLoader implements Callable {
    public final CreditRepository database;
    public final RoomSQLiteQuery statement;

    public CreditInfoLoader(CreditRepository creditRepository, RoomSQLiteQuery roomSQLiteQuery) {
        this.database = creditRepository;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        Cursor cursorQuery = DBUtil.query(this.database.database, this.statement, false);
        try {
            int columnIndex = CursorUtil.getColumnIndex(cursorQuery, "id");
            int columnIndex2 = CursorUtil.getColumnIndex(cursorQuery, "product_identifier");
            int columnIndex3 = CursorUtil.getColumnIndex(cursorQuery, "name");
            int columnIndex4 = CursorUtil.getColumnIndex(cursorQuery, "description");
            int columnIndex5 = CursorUtil.getColumnIndex(cursorQuery, "credit_text");
            ArrayList arrayList = new ArrayList(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                long j = cursorQuery.getLong(columnIndex);
                // product_identifier is the only column checked for SQL NULL, which becomes a null
                // identifier.
                String string2 = cursorQuery.isNull(columnIndex2) ? null : cursorQuery.getString(columnIndex2);
                String string3 = cursorQuery.getString(columnIndex3);
                String string4 = cursorQuery.getString(columnIndex4);
                String string = cursorQuery.getString(columnIndex5);
                arrayList.add(new CreditInfo(j, string2, string3, string4, string));
            }
            return arrayList;
        } finally {
            cursorQuery.close();
        }
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }
}
