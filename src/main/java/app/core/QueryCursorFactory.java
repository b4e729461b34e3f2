/*
 * Hooks a SupportQuery into SQLite cursor creation: when the database compiles the statement it
 * calls newCursor, which binds the query's values into the compiled SQLiteQuery and then wraps it
 * in a plain SQLiteCursor.
 */
package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import kotlin.jvm.internal.Intrinsics;

public final class QueryCursorFactory implements SQLiteDatabase.CursorFactory {
    public final SupportQuery query;

    public QueryCursorFactory(SupportQuery query) {
        this.query = query;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
        SupportQuery supportQuery = this.query;
        Intrinsics.checkNotNullParameter(supportQuery, "$query");
        Intrinsics.checkNotNull(query);
        // Values are bound here, before the cursor exists, so the statement already has them when
        // the cursor first reads rows.
        supportQuery.bindTo(new QueryProgram(query));
        return new SQLiteCursor(masterQuery, editTable, query);
    }
}
