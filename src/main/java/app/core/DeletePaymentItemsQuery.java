/*
 * Room shared statement that deletes every row of payment_item; createQuery supplies the SQL that
 * the SharedSQLiteStatement base compiles and reuses.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeletePaymentItemsQuery extends SharedSQLiteStatement {
    private static final String QUERY = "DELETE FROM payment_item";

    @Override
    public final String createQuery() {
        return QUERY;
    }

    public DeletePaymentItemsQuery(RoomDatabase database) {
        super(database);
    }
}
