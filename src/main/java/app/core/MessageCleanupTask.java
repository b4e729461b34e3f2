/*
 * Deletes every message row whose id is not in a given list. The IN clause is sized from the list,
 * each id is bound to it, and the delete runs inside a Room transaction.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;
import kotlin.Unit;

class MessageCleanupTask implements Callable {
    public final List keepIds;
    public final MessageDaoImpl repository;

    public MessageCleanupTask(MessageDaoImpl messageDaoImpl, ArrayList arrayList) {
        this.repository = messageDaoImpl;
        this.keepIds = arrayList;
    }

    @Override
    public final Object call() {
        StringBuilder builder = MiscHelpers.newBuilder("DELETE FROM messages WHERE id NOT IN (");
        List list = this.keepIds;
        // The placeholder count comes from the list size, so the bind loop below must bind exactly
        // that many values.
        EmptyArrays.appendPlaceholders(list.size(), builder);
        builder.append(")");
        String string = builder.toString();
        MessageDaoImpl messageDaoImpl = this.repository;
        androidx.sqlite.db.SupportSQLiteStatement statement = messageDaoImpl.database.compileStatement(string);
        // SQLite bind indexes start at 1.
        int i = 1;
        // Elements are cast to String, so any other element type throws ClassCastException.
        for (String id : (List<String>) list) {
            statement.bindString(i, id);
            i++;
        }
        RoomDatabase roomDatabase = messageDaoImpl.database;
        roomDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Ending the transaction without setTransactionSuccessful rolls it back, so a failed
            // delete leaves the table unchanged.
            roomDatabase.endTransaction();
        }
    }
}
