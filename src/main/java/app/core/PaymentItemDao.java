/*
 * Room access to the payment_item table. Inserts, replace-all and the clear statement each run
 * inside a database transaction. getAll maps each row to a PaymentItemEntity and turns the stored
 * timestamp back into a Date. The clear statement is a shared prepared statement that is taken for
 * each call and handed back afterwards.
 */
package app.core;

import de.rendavia.mobileapi.db.room.AppDatabase;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * The generated-style implementation of DatabaseDao: its SQL follows the payment_item entity and the DAO's queries.
 */
public final class PaymentItemDao extends DatabaseDao {
    public final AppDatabase __db;
    public final PaymentItemInsertAdapter __insertionAdapterOfPaymentItemEntity;
    /**
     * Turns the stored modified_at number into a Date when reading.
     */
    public final DateTimestampConverter dateConverter = new DateTimestampConverter();
    public final DeletePaymentItemsQuery __preparedStmtOfClear;

    public PaymentItemDao(AppDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfPaymentItemEntity = new PaymentItemInsertAdapter(this, database);
        this.__preparedStmtOfClear = new DeletePaymentItemsQuery(database);
    }

    @Override
    public final void insertAll(List<PaymentItemEntity> items) {
        // Blocking calls must not run inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The whole list goes in one transaction, so a failing row leaves none of the list
            // stored.
            this.__insertionAdapterOfPaymentItemEntity.insert(items);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void replaceAll(List<PaymentItemEntity> items) {
        this.__db.beginTransaction();
        try {
            // Whatever DatabaseDao.replaceAll does runs inside this single transaction, so it
            // commits or rolls back as a whole.
            super.replaceAll(items);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void clear() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is given back in the outer finally, even when the delete or the
        // transaction throws.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfClear.acquire();
        try {
            this.__db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfClear.release(_stmt);
        }
    }

    @Override
    public final List<PaymentItemEntity> getAll() {
        // The query has no bound arguments, hence the 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM payment_item", 0);
        this.__db.assertNotSuspendingTransaction();
        // false means the cursor is not copied, and null means there is no cancellation signal.
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Columns are looked up by name once, before the loop, and a missing column throws.
            int idIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int uidIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            int methodIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "method");
            int propertiesIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "properties");
            int modifiedAtIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_at");
            int isDefaultIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
            // The list is sized to the row count up front.
            List<PaymentItemEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Nullable columns are checked with isNull first so that SQL NULL becomes a Java
                // null and not 0.
                Long id = _cursor.isNull(idIndex) ? null : Long.valueOf(_cursor.getLong(idIndex));
                String uid = _cursor.isNull(uidIndex) ? null : _cursor.getString(uidIndex);
                Long modifiedAtValue = _cursor.isNull(modifiedAtIndex) ? null : Long.valueOf(_cursor.getLong(modifiedAtIndex));
                Date modifiedAt = this.dateConverter.fromTimestamp(modifiedAtValue);
                // is_default is stored as an integer, and any nonzero value reads as true.
                _result.add(new PaymentItemEntity(id, uid, _cursor.getString(methodIndex), _cursor.getString(propertiesIndex), modifiedAt,
                        _cursor.getInt(isDefaultIndex) != 0));
            }
            return _result;
        } finally {
            // The cursor is closed and the query released even if mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * No type converters are needed beyond the one created in this DAO.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
