/*
 * Runs the expired-permissions delete on a shared statement. The cutoff is bound first, the delete
 * runs inside a transaction, and the statement is released even when the delete throws.
 */
package app.core;

import java.time.Instant;
import java.util.concurrent.Callable;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Deletes the travel permissions whose validity ended before the given time.
 */
final class TimestampCallable implements Callable<Object> {
    public final TravelPermissionDaoImpl dao;
    public final Instant instant;

    TimestampCallable(TravelPermissionDaoImpl dao, Instant instant) {
        this.dao = dao;
        this.instant = instant;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement statement = this.dao.deleteExpiredStatement.acquire();
        Long time = InstantConverter.toTimestamp(this.instant);
        // When the converter gives null, SQL NULL is bound in place of a timestamp.
        if (time == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, time);
        }
        try {
            this.dao.db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // When execution throws, this line is skipped, so endTransaction rolls the delete
                // back.
                this.dao.db.setTransactionSuccessful();
                return null;
            } finally {
                this.dao.db.endTransaction();
            }
        } finally {
            this.dao.deleteExpiredStatement.release(statement);
        }
    }
}
