/*
 * Sets isUploaded = 1 on every intermediate_stations row whose id is in the given list. It builds
 * one UPDATE with an IN clause, binds each id, and runs the statement inside a Room transaction.
 * The transaction is always ended.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Marks the given intermediate stations as uploaded.
 */
class MarkStationsUploaded implements Callable {

    public final List<Long> ids;

    public final StationDaoImpl dao;

    public MarkStationsUploaded(StationDaoImpl dao, ArrayList<Long> ids) {
        this.dao = dao;
        this.ids = ids;
    }

    @Override public final Object call() {
        // The text opened here is closed by the ")" appended below, once the placeholders are in
        // place.
        StringBuilder stringBuilder = MiscHelpers.newBuilder("UPDATE intermediate_stations SET " + "isUploaded = 1 WHERE id IN (");
        List<Long> ids = this.ids;

        // The number of placeholders must equal ids.size(), because the loop below binds exactly
        // that many positions, starting at 1. Example: ids [4, 9] bind 4 at position 1 and 9 at
        // position 2.
        EmptyArrays.appendPlaceholders(ids.size(), stringBuilder);
         stringBuilder.append(")");
        String sql =  stringBuilder.toString();

        SupportSQLiteStatement sqLiteStatement = this.dao.__db.compileStatement(sql);
        int pos = 1;
        for (var id : ids) {
            sqLiteStatement.bindLong(pos++, id);
        }
        RoomDatabase database = this.dao.__db;
        // Only the execute step runs inside the transaction. The statement is compiled and bound
        // before it starts.
        database.beginTransaction();

        try {
            sqLiteStatement.executeUpdateDelete();
            database.setTransactionSuccessful();
            // Returns Unit.INSTANCE because the value is consumed as a Kotlin Unit result.
            return Unit.INSTANCE;

        } finally {
            // endTransaction runs even if the update throws. The transaction is only marked
            // successful once executeUpdateDelete returns.
            database.endTransaction();
        }
    }
}
