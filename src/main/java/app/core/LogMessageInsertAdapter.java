/*
 * Supplies the insert statement for log message entities. It binds one entity's five values in the
 * column order that the SQL lists.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class LogMessageInsertAdapter extends EntityInsertionAdapter<LogMessageEntity> {
    @Override
    public final String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, leaving the key to the database when message_id
        // is an integer primary key. Any other id is stored as given, and INSERT OR ABORT fails
        // the insert on a clash.
        return "INSERT OR ABORT INTO `log_message` (`message_id`,`message_code`,`message`,`date`,`params`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, LogMessageEntity logMessage) {
        LogMessageEntity logMessage2 = logMessage;
        // Bind positions start at 1 and must match the column list in createQuery.
        supportSQLiteStatement.bindLong(1, logMessage2.getMessageId());
        supportSQLiteStatement.bindString(2, logMessage2.getMessageCode());
        supportSQLiteStatement.bindString(3, logMessage2.getMessage());
        supportSQLiteStatement.bindString(4, logMessage2.getDate());
        supportSQLiteStatement.bindString(5, logMessage2.getParams());
    }

    public LogMessageInsertAdapter(RoomDatabase appDatabase2) {
        super(appDatabase2);
    }
}
