/*
 * Insertion adapter that writes a WorkTag row. The placeholders are bound in column order: tag
 * first, work spec id second. OR IGNORE skips a row instead of failing when it conflicts with an
 * existing one.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.WorkTag;

public final class WorkTagInsertionAdapter extends EntityInsertionAdapter {
    public WorkTagInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        WorkTag workTag = (WorkTag) obj;
        String tag = workTag.tag;
        // A null tag is bound as SQL NULL, because bindString cannot take a null value.
        if (tag == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, tag);
        }
        String workSpecId = workTag.workSpecId;
        // The work spec id goes to placeholder 2, matching its place in the column list.
        if (workSpecId == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, workSpecId);
        }
    }
}
