package de.rendavia.mticket.peer;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import de.rendavia.mticket.database.DatabaseProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the table peers that scope their rows through constraints (e.g. the active backend).
 * Subclasses name the table and its columns, convert items from and to rows and add the
 * constraint columns; queries and writes here apply those constraints.
 *
 * @param <T> the item type stored in the table
 */
public abstract class NextSqlitePeer<T> {

    private final Context mContext;
    private final DatabaseProvider mDatabaseProvider;

    protected NextSqlitePeer(Context context, DatabaseProvider databaseProvider) {
        mContext = context;
        mDatabaseProvider = databaseProvider;
    }

    /**
     * Appends " AND " unless the builder is still empty, so a condition can follow.
     */
    public static StringBuilder appendAnd(StringBuilder sb) {
        if (sb.length() > 0) {
            sb.append(" AND ");
        }
        return sb;
    }

    /**
     * The first arguments followed by the second ones; a null or empty second part gives the first.
     */
    public static String[] concatArgs(String[] first, String... second) {
        if (second == null || second.length == 0) {
            return first;
        }
        if (first == null || first.length == 0) {
            return second;
        }
        String[] result = new String[first.length + second.length];
        System.arraycopy(first, 0, result, 0, first.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    public Context getContext() {
        return mContext;
    }

    public DatabaseProvider getDatabaseProvider() {
        return mDatabaseProvider;
    }

    protected abstract String getTableName();

    protected abstract String getPrimaryKeyColumn();

    protected abstract String[] getAllColumns();

    protected abstract T createItem(Cursor cursor);

    protected abstract void addItemValues(ContentValues values, T item);

    /**
     * Puts the constraint columns into a row about to be written.
     */
    protected abstract void addConstraints(ContentValues values);

    /**
     * Appends the constraint condition to a WHERE clause and returns its arguments (null if none).
     */
    protected abstract String[] appendConstraints(StringBuilder where);

    /**
     * Appends the primary key of the item (a literal or placeholders) and returns its arguments.
     */
    protected abstract String[] appendPrimaryKeyValue(StringBuilder sb, T item);

    /**
     * Appends the primary keys of the items, comma separated, for "IN (...)" and returns their
     * arguments.
     */
    protected abstract String[] appendPrimaryKeyList(StringBuilder sb, List<T> items);

    /**
     * All items, restricted by the constraints when withConstraints is set.
     */
    public List<T> queryAll(String[] columns, boolean withConstraints, String orderBy) {
        StringBuilder where = new StringBuilder();
        String[] args = withConstraints ? appendConstraints(where) : null;
        return query(columns, where, args, orderBy);
    }

    /**
     * Items matching the selection and the constraints.
     */
    public List<T> queryList(String selection, String[] selectionArgs, String orderBy) {
        StringBuilder where = new StringBuilder();
        String[] args = selectionArgs;
        if (selection != null && !selection.isEmpty()) {
            where.append('(').append(selection).append(')');
        }
        args = concatArgs(args, appendConstraints(where));
        return query(null, where, args, orderBy);
    }

    private List<T> query(String[] columns, StringBuilder where, String[] args, String orderBy) {
        List<T> result = new ArrayList<>();
        SQLiteDatabase db = mDatabaseProvider.getReadableDatabase();
        try (Cursor cursor = db.query(getTableName(), columns != null ? columns : getAllColumns(),
                where.length() > 0 ? where.toString() : null, args, null, null, orderBy)) {
            while (cursor.moveToNext()) {
                result.add(createItem(cursor));
            }
        }
        return result;
    }

    /**
     * Writes the item with the constraint columns, replacing a row with the same key.
     *
     * @return the row id, or -1 on error
     */
    public long insert(T item) {
        ContentValues values = new ContentValues();
        addItemValues(values, item);
        addConstraints(values);
        return mDatabaseProvider.getWritableDatabase()
                .insertWithOnConflict(getTableName(), null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Writes all items in one transaction.
     */
    public void insertAll(List<T> items) {
        SQLiteDatabase db = mDatabaseProvider.getWritableDatabase();
        db.beginTransaction();
        try {
            for (T item : items) {
                insert(item);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Deletes the item's row within the constraints.
     *
     * @return the number of deleted rows
     */
    public int delete(T item) {
        StringBuilder where = new StringBuilder(getPrimaryKeyColumn()).append(" = ");
        String[] args = appendPrimaryKeyValue(where, item);
        args = concatArgs(args, appendConstraints(where));
        return mDatabaseProvider.getWritableDatabase().delete(getTableName(), where.toString(), args);
    }

    /**
     * Deletes the rows of all given items within the constraints.
     *
     * @return the number of deleted rows
     */
    public int deleteAll(List<T> items) {
        if (items == null || items.isEmpty()) {
            return 0;
        }
        StringBuilder where = new StringBuilder(getPrimaryKeyColumn()).append(" IN (");
        String[] args = appendPrimaryKeyList(where, items);
        where.append(')');
        args = concatArgs(args, appendConstraints(where));
        return mDatabaseProvider.getWritableDatabase().delete(getTableName(), where.toString(), args);
    }

    /**
     * Deletes the given items; with exclude set, deletes all other rows within the constraints
     * instead.
     */
    public void deleteAll(List<T> items, boolean exclude) {
        if (!exclude) {
            deleteAll(items);
            return;
        }
        StringBuilder where = new StringBuilder();
        String[] args = null;
        if (items != null && !items.isEmpty()) {
            where.append(getPrimaryKeyColumn()).append(" NOT IN (");
            args = appendPrimaryKeyList(where, items);
            where.append(')');
        }
        args = concatArgs(args, appendConstraints(where));
        mDatabaseProvider.getWritableDatabase().delete(getTableName(), where.toString(), args);
    }
}
