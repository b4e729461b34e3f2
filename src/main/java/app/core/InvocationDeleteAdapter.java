/*
 * Statement that keeps only the 25 newest invocation rows by time. With 30 rows at distinct times
 * the 5 oldest are deleted, but rows sharing a kept time value also survive.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class InvocationDeleteAdapter extends SharedSQLiteStatement {
    public InvocationDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM invocation WHERE time NOT IN (SELECT time FROM invocation ORDER BY time DESC LIMIT 25)";
    }
}
