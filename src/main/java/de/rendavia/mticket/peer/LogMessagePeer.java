/*
 * Maps log messages to rows of the log_messages table for the SQLitePeer base:
 * putIntoContentValues turns a message into a row and tags it with the key of the backend active
 * at write time, and getObjectFromCursor turns a row back into a message. The parameters are kept
 * as one Gson JSON array in a text column.
 */
package de.rendavia.mticket.peer;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.reflect.TypeToken;

import app.core.LogMessage;
import app.core.LogParameter;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.database.SQLitePeer;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Stores log messages until they are sent, with the backend they were written for; the parameters
 * are kept as JSON.
 */
public class LogMessagePeer extends SQLitePeer<LogMessage> {

    public static final String TABLE_NAME = "log_messages";

    public static final String PRIMARY_KEY = "message_id";

    /**
     * Gson needs the full generic type to rebuild a List<LogParameter> from the stored JSON; the
     * raw List class would give untyped elements.
     */
    private static final Type PARAMS_TYPE = new TypeToken<List<LogParameter>>() {
    }.getType();

    /**
     * Each constant's key is the SQL column name used when reading and writing rows.
     */
    public enum Columns {
        BACKEND_KEY("backend_key"),
        MESSAGE_CODE("message_code"),
        MESSAGE("message"),
        DATE("date"),
        PARAMS("params"),
        ERRORCOUNT("errorcount"),
        RETRYDATE("retrydate");

        public String key;

        Columns(String key) {
            this.key = key;
        }
    }

    public LogMessagePeer(DatabaseProvider databaseProvider) {
        super(databaseProvider);
    }

    @Override
    protected LogMessage getObjectFromCursor(Cursor cursor) {
        // Only date, code, message and params are read back; the backend key column is not read
        // here.
        List<LogParameter> params = GsonUtils.getGson().fromJson(
                cursor.getString(cursor.getColumnIndexOrThrow(Columns.PARAMS.key)), PARAMS_TYPE);
        return new LogMessage(cursor.getString(cursor.getColumnIndexOrThrow(Columns.DATE.key)),
                cursor.getString(cursor.getColumnIndexOrThrow(Columns.MESSAGE_CODE.key)),
                cursor.getString(cursor.getColumnIndexOrThrow(Columns.MESSAGE.key)), params);
    }

    @Override
    protected String getTableName() {
        return TABLE_NAME;
    }

    @Override
    protected String getPrimaryKeyName() {
        return PRIMARY_KEY;
    }

    @Override
    protected ContentValues putIntoContentValues(ContentValues contentValues, LogMessage logMessage) {
        // The backend comes from BackendManager when the row is written, not from the message, so
        // a message stored after the active backend changes is filed under the new one.
        contentValues.put(Columns.BACKEND_KEY.key, BackendManager.getActiveBackend().getKey());
        contentValues.put(Columns.MESSAGE_CODE.key, logMessage.getMessageCode());
        contentValues.put(Columns.MESSAGE.key, logMessage.getMessage());
        contentValues.put(Columns.DATE.key, logMessage.getDate());
        contentValues.put(Columns.PARAMS.key, GsonUtils.getGson().toJson(logMessage.getParams()));
        return contentValues;
    }
}
