/*
 * Runs a prepared Room query on the DAO's database and turns every result row into a
 * ContactEntity. call opens the cursor through DBUtil with no cancellation signal, finds each
 * column by name, reads each value as nullable, and converts gender text and the stored day count
 * through the DAO. The cursor is closed in finally, even when reading throws. The statement is
 * released only in finalize, not at the end of call.
 */
package app.core;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

final class PersonLoader implements Callable<List<ContactEntity>> {
    public final ContactDao dao;
    public final RoomSQLiteQuery statement;

    PersonLoader(ContactDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final List<ContactEntity> call() {
        Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            // A query that lacks any of these six columns throws here, before any row is read.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int genderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
            int firstNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
            int lastNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
            int dateOfBirthColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dateOfBirth");
            int hasBahnCardColumn = CursorUtil.getColumnIndexOrThrow(cursor, "hasBahnCard");
            List<ContactEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // isNull is tested first so that a SQL NULL becomes null and is not read as a
                // primitive default such as 0.
                Long id = cursor.isNull(idColumn) ? null : cursor.getLong(idColumn);
                Gender gender = cursor.isNull(genderColumn) ? null : ContactDao.stringToGender(this.dao, cursor.getString(genderColumn));
                String firstName = cursor.isNull(firstNameColumn) ? null : cursor.getString(firstNameColumn);
                String lastName = cursor.isNull(lastNameColumn) ? null : cursor.getString(lastNameColumn);
                // The nullable day count goes to the DAO's date converter unchanged.
                Long epochDay = cursor.isNull(dateOfBirthColumn) ? null : cursor.getLong(dateOfBirthColumn);
                Integer hasBahnCard = cursor.isNull(hasBahnCardColumn) ? null : cursor.getInt(hasBahnCardColumn);
                // The stored integer becomes a Boolean: 0 gives false, any other value (1 or 2,
                // say) gives true, and NULL stays null.
                result.add(new ContactEntity(id, gender, firstName, lastName, this.dao.__dateConverter.fromEpochDay(epochDay),
                        hasBahnCard == null ? null : hasBahnCard != 0));
            }
            return result;
        } finally {
            // This runs on both the normal return and the exception path.
            cursor.close();
        }
    }

    @Override
    protected final void finalize() {
        this.statement.release();
    }
}
