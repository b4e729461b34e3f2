/*
 * Keeps recorded invocation events in the invocation table with no scoping: both constraint hooks
 * are empty, so the base class queries and deletes cover the whole table. The event time in
 * milliseconds is the primary key, so the base insert, which replaces on conflict, keeps one row
 * per millisecond, with the later event replacing the earlier. limitEntries trims the table to the
 * newest MAX_ENTRIES rows by time.
 */
package de.rendavia.mticket.peer.invocation;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.google.gson.JsonParser;

import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.peer.NextSqlitePeer;

import java.util.List;

/**
 * Stores the invocation log, keyed by time; only the newest entries are kept.
 */
public class InvocationPeer extends NextSqlitePeer<InvocationEvent> {

    public static final String TABLE_NAME = "invocation";
    public static final String COLUMN_TIME = "time";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_KIND = "kind";
    public static final String COLUMN_METHOD = "method";
    public static final String COLUMN_ARGS = "args";
    public static final String COLUMN_RESULT = "result";
    public static final String COLUMN_EXCEPTION = "exception";

    /**
     * How many entries limitEntries keeps.
     */
    public static final int MAX_ENTRIES = 100;

    private static final String[] COLS_ALL = {COLUMN_TIME, COLUMN_TYPE, COLUMN_KIND, COLUMN_METHOD, COLUMN_ARGS,
            COLUMN_RESULT, COLUMN_EXCEPTION};

    public InvocationPeer(Context context, DatabaseProvider databaseProvider) {
        super(context, databaseProvider);
    }

    /**
     * Deletes all but the newest MAX_ENTRIES entries.
     */
    public void limitEntries() {
        // The subquery picks the MAX_ENTRIES largest times and every other row is deleted;
        // example: with 130 rows the 30 oldest go, with 100 or fewer nothing is deleted. The limit
        // is bound as an argument rather than written into the SQL.
        getDatabaseProvider().getWritableDatabase().execSQL("DELETE FROM " + TABLE_NAME + " WHERE " + COLUMN_TIME
                + " NOT IN (SELECT " + COLUMN_TIME + " FROM " + TABLE_NAME + " ORDER BY " + COLUMN_TIME
                + " DESC LIMIT ?)", new Object[]{MAX_ENTRIES});
    }

    @Override
    protected String getTableName() {
        return TABLE_NAME;
    }

    @Override
    protected String getPrimaryKeyColumn() {
        return COLUMN_TIME;
    }

    @Override
    protected String[] getAllColumns() {
        return COLS_ALL;
    }

    @Override
    protected InvocationEvent createItem(Cursor cursor) {
        int type = cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_TYPE));
        // The JSON columns are parsed back: args must hold an object, and a stored result text of
        // null becomes JSON null rather than a Java null.
        return new InvocationEvent(
                cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_TIME)),
                type,
                cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_KIND)),
                cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_METHOD)),
                JsonParser.parseString(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_ARGS))).getAsJsonObject(),
                JsonParser.parseString(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_RESULT))),
                cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_EXCEPTION)));
    }

    @Override
    protected void addItemValues(ContentValues values, InvocationEvent item) {
        values.put(COLUMN_TIME, item.getTime());
        values.put(COLUMN_TYPE, item.getType());
        values.put(COLUMN_KIND, item.getKind());
        values.put(COLUMN_METHOD, item.getMethod());
        values.put(COLUMN_ARGS, item.getArgs().toString());
        // The event holds non-null args and result, so both columns get JSON text; the exception
        // column is null when there was none.
        values.put(COLUMN_RESULT, item.getResult().toString());
        values.put(COLUMN_EXCEPTION, item.getException());
    }

    @Override
    protected void addConstraints(ContentValues values) {
    }

    @Override
    protected String[] appendConstraints(StringBuilder where) {
        // Returning null adds no condition, so concatArgs keeps the caller's arguments unchanged,
        // and an exclude-delete with no items gets an empty WHERE, which removes every row.
        return null;
    }

    @Override
    protected String[] appendPrimaryKeyValue(StringBuilder sb, InvocationEvent item) {
        sb.append('?');
        return new String[]{String.valueOf(item.getTime())};
    }

    @Override
    protected String[] appendPrimaryKeyList(StringBuilder sb, List<InvocationEvent> items) {
        String[] times = new String[items.size()];
        for (int i = 0; i < times.length; i++) {
            sb.append(i == 0 ? "?" : ",?");
            times[i] = String.valueOf(items.get(i).getTime());
        }
        return times;
    }
}
