/*
 * Runs one shared Room statement inside a transaction, with the instant bound as the Long that
 * InstantConverter.toMillis returns, and then returns null.
 */
package app.core;

import java.time.Instant;
import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

class TimestampCallable implements Callable {
    public final TravelPermissionDaoImpl dao;
    public final Instant instant;

    public TimestampCallable(TravelPermissionDaoImpl dao, Instant instant) {
        this.dao = dao;
        this.instant = instant;
    }

    @Override
    public final Object call() {
        TravelPermissionDaoImpl dao = this.dao;
        SharedSQLiteStatement sharedStatement = dao.timestampStatement;
        RoomDatabase database = dao.database;
        // The statement is shared by the DAO, so it is acquired on each call and handed back in
        // the outer finally.
        SupportSQLiteStatement statement = sharedStatement.acquire();
        dao.instantConverter.getClass();
        Long millis = InstantConverter.toMillis(this.instant);
        // When the converter returns null, SQL NULL is bound at parameter 1, which avoids unboxing
        // a null Long in bindLong.
        if (millis == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, millis);
        }
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // setTransactionSuccessful is reached only if the update did not throw. Otherwise
                // endTransaction rolls the change back.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            sharedStatement.release(statement);
        }
        return null;
    }
}
