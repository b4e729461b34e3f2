/*
 * Abstracts a closeable SQLite database: state checks, cursor queries with an optional
 * cancellation signal, raw SQL, compiled statements, and explicit transaction control through
 * begin, success and end calls.
 */
package app.core;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.Closeable;

public interface SupportDatabase extends Closeable {
    boolean isOpen();
    boolean isWriteAheadLoggingEnabled();

    Cursor query(SupportSQLiteQuery query);

    Cursor queryWithSignal(SupportSQLiteQuery query, CancellationSignal cancellationSignal);

    void execSQL(String sql);
    SupportSQLiteStatement compileStatement(String sql);

    void beginTransactionNonExclusive();
    void beginTransaction();
    void endTransaction();
    void setTransactionSuccessful();
    boolean inTransaction();
}
