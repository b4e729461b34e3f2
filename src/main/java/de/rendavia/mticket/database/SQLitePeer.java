package de.rendavia.mticket.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import de.rendavia.mticket.ConcatUtils;
import de.rendavia.mticket.common.LogCat;

import java.util.ArrayList;
import java.util.List;

/**
 * @param <T> The class type dedicated to this {@link SQLitePeer}.
 */
public abstract class SQLitePeer<T> {

    private static final String TAG = "SQLitePeer";
    protected DatabaseProvider mDatabaseProvider;
    protected SQLiteDatabase mDatabase;

    /**
     * Creates a new instance of the {@link SQLitePeer} object.
     *
     * @param databaseProvider The DatabaseProvider to provide the database.
     */
    public SQLitePeer(DatabaseProvider databaseProvider) {
        mDatabaseProvider = databaseProvider;
        // The writable database is opened once here and reused by every operation of this peer.
        mDatabase = mDatabaseProvider.getWritableDatabase();
    }

    /**
     * Deletes a given object from the Database.
     *
     * @param object The object to be deleted from the database.
     * @return The number of affected rows, or 0 if nothing matched the given input.
     */
    public int delete(T object) {
        ContentValues cv = new ContentValues();
        // The return value is used rather than cv, since putIntoContentValues may hand back
        // another instance.
        cv = putIntoContentValues(cv, object);
        // The key value comes from the object's own fields. If the key is absent, String.valueOf
        // passes the text "null" as the argument.
        String id = cv.getAsString(getPrimaryKeyName());
        String where = ConcatUtils.concat(new StringBuilder(), getPrimaryKeyName(), " = ?");
        return mDatabase.delete(getTableName(), where, new String[] {String.valueOf(id)});
    }

    /**
     * Deletes all rows in a database's table
     *
     * @return The number of affected rows, or 0 if nothing was deleted.
     */
    @SuppressWarnings("WeakerAccess")
    public int deleteAll() {
        return mDatabase.delete(getTableName(), null, null);
    }

    /**
     * Gets the id of the last inserted object.
     *
     * @return The row id of the inserted object.
     */
    public String getLastInsertedId() {
        // last_insert_rowid() belongs to the connection, not the table, so it reflects the latest
        // insert made through this SQLiteDatabase.
        final String[] column = {"last_insert_rowid() AS lid"};
        // The expression is evaluated once per table row, so every row carries the same value and
        // only the first is read. The table needs at least one row for a value to exist.
        final Cursor cursor = mDatabase.query(getTableName(), column, null, null, null, null, null);
        try {
            cursor.moveToNext();
            return cursor.getString(cursor.getColumnIndex("lid"));
        } finally {
            cursor.close();
        }
    }

    /**
     * Checks if an object with provided ID exists.
     *
     * @param id The ID to check
     * @return True if a object with passed ID exists
     */
    public boolean idExists(String id) {
        String where = ConcatUtils.concat(new StringBuilder(), getPrimaryKeyName(), " = ?");
        final Cursor cursor =
                mDatabase.query(getTableName(), null, where, new String[] {String.valueOf(id)}, null, null, null);
        try {
            // True exactly when at least one row has the given key.
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    /**
     * Inserts a set of Content values.
     *
     * @param cv The ContentValue to insert in the database.
     * @return The row id of the inserted object.
     */
    protected long insert(ContentValues cv) {
        // CONFLICT_REPLACE deletes any row that clashes on the key or another unique constraint
        // before inserting. This makes save() an insert-or-overwrite that returns -1 on error.
        return mDatabase.insertWithOnConflict(getTableName(), null, cv, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Retrieves all objects from the database.
     *
     * @return A {@link List} containing all objects of type <T>
     */
    @SuppressWarnings("WeakerAccess")
    public List<T> queryAll() {

        List<T> result = new ArrayList<T>();
        // No ORDER BY is given, so the order of the result is whatever the table query yields.
        Cursor cursor = mDatabase.query(getTableName(), null, null, null, null, null, null);

        while (cursor.moveToNext()) {
            result.add(getObjectFromCursor(cursor));
        }
        cursor.close();
        return result;
    }

    /**
     * Deletes all data from table and inserts given list. Operation is done transactional.
     *
     * @param objects A {@link List} containing the objects which should be stored in the database.
     */
    @SuppressWarnings("WeakerAccess")
    public void replaceList(List<T> objects) {
        final SQLiteDatabase db = mDatabase;
        db.beginTransaction();
        try {
            // The delete and all inserts share one transaction. If any statement throws,
            // endTransaction runs without setTransactionSuccessful and the old rows stay. A null
            // or empty list just empties the table.
            db.delete(getTableName(), null, null);
            if (objects != null && objects.size() > 0) {
                ContentValues cv = new ContentValues();
                for (T object : objects) {
                    // One ContentValues is reused for all objects. Clearing it stops fields of the
                    // previous object from leaking into the next row.
                    cv.clear();
                    cv = putIntoContentValues(cv, object);
                    // This is a plain insert, not a replace. A duplicate key within the list fails
                    // that single insert (-1) while the rest continue.
                    db.insert(getTableName(), null, cv);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Stores a provided object in the database.
     *
     * @param object The object to be stored in the database.
     * @return The row id of the inserted object.
     */
    public long save(T object) {
        ContentValues cv = new ContentValues();
        cv = putIntoContentValues(cv, object);
        return insert(cv);
    }


    /**
     * Gets an object from the Cursor based on it's type.
     *
     * @param cursor The Cursor to use for getting an object.
     * @return Generic Object.
     */
    protected abstract T getObjectFromCursor(Cursor cursor);

    /**
     * Gets the table name
     *
     * @return The corresponding table name in the database of an object.
     */
    protected abstract String getTableName();

    /**
     * Gets the primary key of the provided class or table.
     *
     * @return The name of the primary key column.
     */
    protected abstract String getPrimaryKeyName();

    /**
     * Puts the fields of an object into the given ContentValues.
     *
     * @param contentValues The ContentValues to use for db operations.
     * @param object The object to be inserted in the database.
     * @return The created {@link ContentValues} expected by the repo.
     */
    protected abstract ContentValues putIntoContentValues(ContentValues contentValues, T object);

    /**
     * Updates an object
     *
     * @param cv The ContentValue to update.
     * @param where The primary key value of the row to update.
     * @return The number of affected rows, or 0 if nothing matched the given query.
     */
    protected int update(ContentValues cv, String where) {
        // The key is removed from cv, which also changes the caller's instance. The key is only
        // used to match the row and is never rewritten.
        cv.remove(getPrimaryKeyName());
        String whereClause = ConcatUtils.concat(new StringBuilder(), getPrimaryKeyName(), " = ?");
        return mDatabase.update(getTableName(), cv, whereClause, new String[] {where});
    }

    /**
     * Calls {@link #save(Object)} for each element in a list.
     *
     * @param values The list of objects which should be inserted in the database.
     */
    public void save(List<T> values) {
        // A null or empty list does nothing and opens no transaction.
        if (values != null && values.size() > 0) {
            mDatabase.beginTransaction();
            try {
                for (T value : values) {
                    save(value);
                }
                mDatabase.setTransactionSuccessful();
            } catch (Exception e) {
                LogCat.e(TAG, e.getClass().getSimpleName() + " in save(List<T>): " + e.getMessage());
                throw e;
            } finally {
                mDatabase.endTransaction();
            }
        }
    }

    /**
     * Updates an element in the database. Id must show an existing object.
     *
     * @param object The object to be updated in the database.
     * @return The number of affected rows, or 0 if nothing matched the given query.
     */
    public int update(T object) {
        ContentValues cv = new ContentValues();
        cv = putIntoContentValues(cv, object);
        String id = cv.getAsString(getPrimaryKeyName());
        // Without a key there is no row to match, so 0 is returned without touching the database.
        if (id != null) {
            return update(cv, id);
        } else {
            return 0;
        }

    }

    /**
     * Delete method which is done inside a transaction.
     *
     * @param values The list of objects which should be deleted in the database.
     * @return The number of affected rows, or 0 if nothing matched the given query.
     */
    public int delete(List<T> values) {
        int rowsAffected = 0;
        if (values != null && values.size() > 0) {
            mDatabase.beginTransaction();
            try {
                for (T value : values) {
                    rowsAffected += delete(value);
                }
                mDatabase.setTransactionSuccessful();
            } catch (Exception e) {
                LogCat.e(TAG, e.getClass().getSimpleName() + " in delete(List<T>): " + e.getMessage());
                rowsAffected = 0;
            } finally {
                mDatabase.endTransaction();
            }
        }
        return rowsAffected;
    }

}
