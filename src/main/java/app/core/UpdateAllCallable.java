/*
 * Builds an UPDATE with one placeholder per id and binds the ids into it. It then runs the
 * statement inside a transaction on the dao's database and returns Unit.
 */
package app.core;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

/**
 * Marks the beout signal updates of the given ids uploaded, in one transaction.
 */
final class UpdateAllCallable implements Callable<Unit> {
    public final BeoutSignalUpdateDao dao;
    public final ArrayList updates;

    UpdateAllCallable(BeoutSignalUpdateDao dao, ArrayList updates) {
        this.dao = dao;
        this.updates = updates;
    }

    @Override
    public final Unit call() {
        StringBuilder sql = new StringBuilder("UPDATE beout_signal_update SET uploaded = 1 WHERE id IN (");
        // Placeholders are joined by commas, so three ids give IN (?,?,?).
        StringUtil.appendPlaceholders(sql, this.updates.size());
        SupportSQLiteStatement statement = this.dao.database.compileStatement(sql.append(")").toString());
        // SQLite bind indexes start at 1.
        int index = 1;
        // Each element is unboxed for bindLong, so a null id throws NullPointerException.
        for (Long id : (ArrayList<Long>) this.updates) {
            statement.bindLong(index++, id);
        }
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // endTransaction commits only if setTransactionSuccessful ran, so an exception from
            // the update rolls it back.
            this.dao.database.endTransaction();
        }
    }
}
