/*
 * Callable that runs the DAO's shared deleteByUserStatement for one userId inside a database
 * transaction and returns Unit.
 */
package app.core;

import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

class StatementUpdater implements Callable {
    public final TravelPermissionDaoImpl dao;
    public final String userId;

    public StatementUpdater(TravelPermissionDaoImpl travelPermissionDaoImpl, String str) {
        this.dao = travelPermissionDaoImpl;
        this.userId = str;
    }

    @Override
    public final Object call() {
        TravelPermissionDaoImpl travelPermissionDaoImpl = this.dao;
        SharedSQLiteStatement query = travelPermissionDaoImpl.deleteByUserStatement;
        RoomDatabase roomDatabase = travelPermissionDaoImpl.db;
        SupportSQLiteStatement statement = query.acquire();
        // Index 1 is the statement's first placeholder, since SQLite bind indices start at 1.
        statement.bindString(1, this.userId);
        Unit unit;
        try {
            roomDatabase.beginTransaction();
            try {
                // setTransactionSuccessful runs only after the delete succeeds, so an exception
                // leaves endTransaction to roll back. The outer finally hands the statement back
                // to the shared query in every case.
                statement.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
                unit = Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            query.release(statement);
        }
        return unit;
    }
}
