/*
 * Lets a Kotlin four-argument function serve as SQLiteDatabase's cursor factory by forwarding each
 * newCursor call's database, driver, edit table and query to it.
 */
package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class CursorFactoryAdapter implements SQLiteDatabase.CursorFactory {

    public final Function4 delegate;

    public CursorFactoryAdapter(final Function4 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Cursor newCursor(
            final SQLiteDatabase db,
            final SQLiteCursorDriver driver,
            final String editTable,
            final SQLiteQuery query
    ) {
        final Function4 delegate = this.delegate;

        Intrinsics.checkNotNullParameter(delegate, "");

        // Whatever the function returns is cast to Cursor, so it must return a Cursor or null.
        return (Cursor) delegate.invoke(db, driver, editTable, query);
    }
}
