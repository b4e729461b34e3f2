/*
 * Reads and writes rows of the journeyoptions_contact table for suspending callers. Each operation
 * packs its database work into a Callable and hands it to CoroutinesRoom.execute, which runs it
 * and resumes the given Continuation with the result. Inserts, updates and deletes go through Room
 * adapters built once in the constructor and run inside a transaction on the shared RoomDatabase,
 * while deleteById reuses one prepared statement. findById maps a single cursor row to a
 * ContactEntity by hand, and getAll returns a Flow that Room re-queries whenever that table
 * changes.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;

import android.database.Cursor;
import android.os.CancellationSignal;

import de.rendavia.mobility.journeyoptions.contacts.model.ContactsDatabase;

import java.time.LocalDate;
import java.util.concurrent.Callable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;

public final class ContactDao implements ContactQueries {
    /**
     * findById only calls getClass() on this converter and then builds the LocalDate from the
     * stored day count itself, so changing the converter does not change how findById reads dates.
     */
    public final DateConverter __dateConverter = new DateConverter();
    public final RoomDatabase __db;
    /**
     * Each adapter is built once per DAO and reused for every call: insert uses this one, delete
     * and update the two below.
     */
    public final androidx.room.EntityInsertionAdapter<ContactEntity> __insertionAdapterOfContactEntity;
    public final EntityDeletionOrUpdateAdapter<ContactEntity> __deletionAdapterOfContactEntity;
    public final EntityDeletionOrUpdateAdapter<ContactEntity> __updateAdapterOfContactEntity;
    /**
     * Shared across deleteById calls, so every acquire must be paired with a release, which
     * deleteById does in a finally block.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteById;

    /**
     * Each adapter receives both this DAO and the database, so all of them work against the same
     * ContactsDatabase passed in here.
     */
    public ContactDao(final ContactsDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfContactEntity = new ContactInsertionAdapter(this, __db);
        this.__deletionAdapterOfContactEntity = new ContactDeletionAdapter(this, __db);
        this.__updateAdapterOfContactEntity = new ContactUpdateAdapter(this, __db);
        this.__preparedStmtOfDeleteById = new DeleteContactByIdStatement(__db);
    }

    /**
     * Maps each Gender constant to its own name, e.g. FEMALE gives "FEMALE". A null gender makes
     * the enum switch throw NullPointerException, and a constant outside the three cases hits the
     * IllegalArgumentException.
     */
    public static String genderToString(ContactDao dao, Gender gender) {
        switch (gender) {
            case MALE:
                return "MALE";
            case FEMALE:
                return "FEMALE";
            case X:
                return "X";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + gender);
        }
    }

    /**
     * Inverse of genderToString, matched case-sensitively: "X" gives Gender.X, while "x" or "MALE
     * " throws IllegalArgumentException. Null is rejected first with NullPointerException.
     */
    public static Gender stringToGender(ContactDao dao, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        switch (value) {
            case "MALE":
                return Gender.MALE;
            case "FEMALE":
                return Gender.FEMALE;
            case "X":
                return Gender.X;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    @Override
    public Object findById(final long id, final kotlin.coroutines.Continuation<? super ContactEntity> $completion) {
        final String _sql = "SELECT * FROM journeyoptions_contact WHERE id = ?";
        // One bind slot for the id; the pooled query object is given back in the finally block
        // below once the cursor has been read.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        final CancellationSignal _cancellationSignal = CommonUtils.createCancellationSignal(_statement, id, 1);
        final Callable<ContactEntity> _callable = new Callable<ContactEntity>() {
            @Override
            public ContactEntity call() throws Exception {
                // The false flag tells DBUtil to return the cursor without copying it first.
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    // All six column indexes are resolved up front, so a result missing any of
                    // these columns fails with an exception before a row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
                    final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
                    final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
                    final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfBirth");
                    final int _cursorIndexOfHasBahnCard = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBahnCard");
                    final ContactEntity _result;
                    // Only the first row is mapped; an empty cursor yields a null result rather
                    // than an exception.
                    if (_cursor.moveToFirst()) {
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        final Gender _tmpGender;
                        if (_cursor.isNull(_cursorIndexOfGender)) {
                            _tmpGender = null;
                        } else {
                            // Gender is stored as its name text, and stringToGender throws for any
                            // other text, which fails the whole lookup.
                            _tmpGender = stringToGender(ContactDao.this, _cursor.getString(_cursorIndexOfGender));
                        }
                        final String _tmpFirstName;
                        if (_cursor.isNull(_cursorIndexOfFirstName)) {
                            _tmpFirstName = null;
                        } else {
                            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                        }
                        final String _tmpLastName;
                        if (_cursor.isNull(_cursorIndexOfLastName)) {
                            _tmpLastName = null;
                        } else {
                            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                        }
                        final Number _tmpDateOfBirth;
                        if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
                            _tmpDateOfBirth = null;
                        } else {
                            _tmpDateOfBirth = _cursor.getLong(_cursorIndexOfDateOfBirth);
                        }
                        __dateConverter.getClass();
                        final LocalDate _tmpLocalDate;
                        // dateOfBirth holds a day count from the epoch day: stored 0 is the epoch
                        // day itself, 1 the next day, and negative values earlier days; NULL stays
                        // null.
                        if (_tmpDateOfBirth == null) {
                            _tmpLocalDate = null;
                        } else {
                            _tmpLocalDate = LocalDate.ofEpochDay(_tmpDateOfBirth.longValue());
                        }
                        final Boolean _tmpHasBahnCard;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfHasBahnCard)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfHasBahnCard);
                        }
                        if (_tmp == null) {
                            _tmpHasBahnCard = null;
                        } else {
                            // The flag column is an integer: 0 gives false, any other value such
                            // as 1 or 2 gives true, and NULL gives null.
                            _tmpHasBahnCard = _tmp != 0;
                        }
                        _result = new ContactEntity(_tmpId, _tmpGender, _tmpFirstName, _tmpLastName, _tmpLocalDate, _tmpHasBahnCard);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        };
        // false marks the read as not needing a transaction; the cancellation signal lets a
        // cancelled coroutine stop the running query.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, _callable, $completion);
    }

    @Override
    public Object insert(final ContactEntity contact, final kotlin.coroutines.Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
                    @Override
                    public Long call() throws Exception {
                        __db.beginTransaction();
                        try {
                            final Long _result = __insertionAdapterOfContactEntity.insertAndReturnId(contact);
                            __db.setTransactionSuccessful();
                            return _result;
                        } finally {
                            __db.endTransaction();
                        }
                    }
                }, $completion
        );
    }

    @Override
    public Object delete(final ContactEntity contact, final kotlin.coroutines.Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                __db.beginTransaction();
                try {
                    final int _result = __deletionAdapterOfContactEntity.handle(contact);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object update(final ContactEntity contact, final kotlin.coroutines.Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                __db.beginTransaction();
                try {
                    final int _result = __updateAdapterOfContactEntity.handle(contact);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteById(final long id, final kotlin.coroutines.Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, id);
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteById.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Flow getAll() {
        final String _sql = "SELECT * FROM journeyoptions_contact";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.createFlow(__db, false, new String[]{"journeyoptions_contact"}, new PersonLoader(this, _statement));
    }
}
