/*
 * Binds an InvocationEventEntity to an INSERT OR REPLACE into invocation, so a row clashing on a
 * unique key is replaced instead of failing.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class InvocationInsertAdapter extends EntityInsertionAdapter {
    public InvocationInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `invocation` (`time`,`kind`,`method`,`args`,`result`,`exception`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Bridges the untyped call from the base adapter; an object of another type throws
        // ClassCastException.
        bind(supportSQLiteStatement, (InvocationEventEntity) obj);
    }

    public final void bind(SupportSQLiteStatement supportSQLiteStatement, InvocationEventEntity invocationEventEntity) {
        // Positions are 1-based and follow the column list: time, kind, method, args, result,
        // exception.
        supportSQLiteStatement.bindLong(1, invocationEventEntity.time);
        supportSQLiteStatement.bindLong(2, invocationEventEntity.kind);
        supportSQLiteStatement.bindString(3, invocationEventEntity.method);
        supportSQLiteStatement.bindString(4, invocationEventEntity.args);
        supportSQLiteStatement.bindString(5, invocationEventEntity.result);
        String exception = invocationEventEntity.exception;
        // exception is the one column bound as possibly null, so a missing value gets bindNull.
        if (exception == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, exception);
        }
    }
}
