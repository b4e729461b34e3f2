/*
 * Deletes ticket metadata rows whose purchase id appears in a given list. It builds one statement
 * with a placeholder per id, binds the ids, runs the delete inside a transaction, and returns the
 * number of rows removed as an Integer.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class DeleteTicketMetaCallable implements Callable {
    public final TicketMetaDao database;
    public final List purchaseIds;

    public DeleteTicketMetaCallable(TicketMetaDao ticketMetaDao, ArrayList arrayList) {
        this.database = ticketMetaDao;
        this.purchaseIds = arrayList;
    }

    @Override
    public final Object call() {
        StringBuilder newBuilder = MiscHelpers.newBuilder("DELETE FROM ticket_meta WHERE purchase_id IN (");
        List list = this.purchaseIds;
        // The binding loop below fills positions 1 through the list size, so the builder must gain
        // exactly that many placeholders here.
        EmptyArrays.appendPlaceholders(list.size(), newBuilder);
        newBuilder.append(")");
        String sb = newBuilder.toString();
        TicketMetaDao ticketMetaDao = this.database;
        SupportSQLiteStatement compileStatement = ticketMetaDao.database.compileStatement(sb);
        int i = 1;
        // SQLite parameter positions start at 1, so the first id binds to 1.
        for (String str : (List<String>) list) {
            compileStatement.bindString(i, str);
            i++;
        }
        RoomDatabase roomDatabase = ticketMetaDao.database;
        // If the delete throws, setTransactionSuccessful is never reached and endTransaction in
        // the finally block rolls back, leaving no partial change.
        roomDatabase.beginTransaction();
        try {
            Integer valueOf = Integer.valueOf(compileStatement.executeUpdateDelete());
            roomDatabase.setTransactionSuccessful();
            return valueOf;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
