/*
 * Deletes rows through a shared Room statement, with the instant bound as its single parameter,
 * and returns Unit. The statement is acquired first and released last, whatever happens in
 * between.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.time.Instant;
import java.util.concurrent.Callable;
import kotlin.Unit;

/**
 * Runs the dao's deleteUploadedBeforeStatement (uploaded rows with timestamp before the instant) in a transaction.
 */
class SamplesBeforeCallable implements Callable {
    public final ActivityRecognitionDaoImpl dao;
    public final Instant before;

    public SamplesBeforeCallable(ActivityRecognitionDaoImpl dao, Instant before) {
        this.dao = dao;
        this.before = before;
    }

    @Override
    public final Object call() {
        SharedSQLiteStatement shared = dao.deleteUploadedBeforeStatement;
        RoomDatabase db = dao.database;
        SupportSQLiteStatement statement = shared.acquire();
        dao.converters.getClass();
        Long millis = InstantConverter.toTimestamp(before);
        // A null timestamp from the converter is bound as SQL NULL.
        if (millis == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, millis);
        }
        try {
            // endTransaction commits only if setTransactionSuccessful was reached; an exception
            // from the delete rolls the transaction back.
            db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                db.endTransaction();
            }
        } finally {
            // Hands the statement back to the shared statement so later calls can reuse it.
            shared.release(statement);
        }
    }
}
