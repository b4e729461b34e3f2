/*
 * Supplies Room with the insert statement for a LogEntry and binds its seven columns in the order
 * createQuery lists them. The timestamp is converted through the owning DAO's InstantConverter and
 * the level through its value field.
 */
package app.core;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.jvm.internal.Intrinsics;

class LogEntryInsertAdapter extends EntityInsertionAdapter {
    public final LogDaoImpl dao;

    public LogEntryInsertAdapter(final LogDaoImpl dao,
                         final RoomDatabase database) {
        super(database);
        Intrinsics.checkNotNullParameter(database, "database");
        this.dao=dao;
    }

    @Override
    public final String createQuery() {
        // nullif stores an id of 0 as NULL, and OR ABORT makes a constraint conflict fail the
        // statement.
        return "INSERT OR ABORT INTO `log` (`id`,`userId`,`timestamp`,`type`,`tag`,`message`,`code`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object o) {
        final LogEntry entity=(LogEntry)o;
        statement.bindLong(1, entity.id);
        statement.bindString(2,entity.userId);
        final LogDaoImpl dao=this.dao;
        dao.instantConverter.getClass();
        final Long time=InstantConverter.toLong(entity.timestamp);
        // A timestamp with no long form is bound as NULL.
        if (time==null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, time);
        }

        dao.enumConverter.getClass();
        final LogLevel type=entity.type;
        // A null level fails here, before columns 4 to 7 are bound.
        Intrinsics.checkNotNullParameter(type, "entityProperty");
        statement.bindLong(4, type.value);
        statement.bindString(5,entity.tag);
        statement.bindString(6,entity.message);
        statement.bindLong(7, entity.code);
    }
}
