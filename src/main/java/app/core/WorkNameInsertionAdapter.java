/*
 * A Room insertion adapter for WorkName rows. c() supplies the statement, and e() binds a zua's a
 * and b to its name and work_spec_id placeholders.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class WorkNameInsertionAdapter extends androidx.room.EntityInsertionAdapter {

    public WorkNameInsertionAdapter(RoomDatabase workDatabase) {
        super(workDatabase);
    }

    @Override
    public final String c() {
        // OR IGNORE turns a row that violates a table constraint into a silent no-op instead of an
        // error.
        return "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)";
    }

    @Override
    public final void e(SupportSQLiteStatement statement, Object obj) {
        zua workName = (zua) obj;
        String str = workName.a;
        // A null field binds SQL NULL. Index 1 is name and index 2 is work_spec_id.
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        String str2 = workName.b;
        if (str2 == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str2);
        }
    }
}
