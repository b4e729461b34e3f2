/*
 * call borrows the dao's shared statement and runs it in a transaction that commits only when the
 * delete returns. The statement is handed back in the outer finally, so it is released even if the
 * transaction fails. Returns Unit and ignores the deleted row count.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.concurrent.Callable;
import kotlin.Unit;

/**
 * Runs the dao's deleteUploadedStatement (DELETE FROM activity_recognitions WHERE uploaded) in a transaction.
 */
class LastSampleTimeCallable implements Callable {
    public final ActivityRecognitionDaoImpl dao;

    public LastSampleTimeCallable(ActivityRecognitionDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public final Object call() {
        SharedSQLiteStatement shared = dao.deleteUploadedStatement;
        RoomDatabase db = dao.database;
        SupportSQLiteStatement statement = shared.acquire();
        try {
            db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                db.endTransaction();
            }
        } finally {
            shared.release(statement);
        }
    }
}
