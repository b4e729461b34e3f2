/*
 * Callable that runs the DAO's shared delete-uploaded-before statement inside a transaction, with
 * the instant bound as its first parameter, and returns Unit.
 */
package app.core;

import java.time.Instant;
import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;
import kotlin.Unit;

class InstantTask implements Callable {

    public final ActivityRecognitionDaoImpl dao;

    public final Instant instant;

    public InstantTask(ActivityRecognitionDaoImpl activityRecognitionDao_Impl, Instant instant) {
        this.dao = activityRecognitionDao_Impl;
        this.instant = instant;
    }

    @Override
    public final Object call() {
        ActivityRecognitionDaoImpl activityRecognitionDao_Impl = this.dao;
        androidx.room.SharedSQLiteStatement statementAdapter = activityRecognitionDao_Impl.deleteUploadedBeforeStatement;
        RoomDatabase database = activityRecognitionDao_Impl.database;
        // The acquired statement must be handed back through release, which the outer finally does
        // even when the update or the transaction throws.
        androidx.sqlite.db.SupportSQLiteStatement statement = statementAdapter.acquire();
        // Throws NullPointerException here if the DAO has no converters, before anything is bound.
        activityRecognitionDao_Impl.converters.getClass();
        Long millis = InstantConverter.fromInstant(this.instant);
        // A null conversion result is bound as SQL NULL instead of a number.
        if (millis == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, millis);
        }
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Marking success before endTransaction commits the delete; an exception skips
                // this line, so the transaction is rolled back.
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            statementAdapter.release(statement);
        }
    }
}
