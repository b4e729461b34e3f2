/*
 * Runs a Room query and turns the first column of its first row into a Boolean: any nonzero int is
 * true, and an empty result is false. The query is released only in finalize, so call can run more
 * than once while this object is reachable.
 */
package app.core;

import android.database.Cursor;

import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

class BooleanQueryCallable implements Callable<Boolean> {

    public final CheckInInformationDao database;
    public final RoomSQLiteQuery statement;

    public BooleanQueryCallable(CheckInInformationDao database, RoomSQLiteQuery statement) {
        this.database = database;
        this.statement = statement;
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public final Boolean call() {
        RoomDatabase roomDatabase = this.database.database;

        Cursor cursor = DBUtil.query(roomDatabase, this.statement, false);

        try {
            return cursor.moveToFirst() ? Boolean.valueOf(cursor.getInt(0) != 0) : Boolean.FALSE;
        } finally {
            // The cursor is closed on every path, including when getInt throws.
            cursor.close();
        }
    }
}
