/*
 * Reads and writes manifest messages for the SQLitePeer base, with optional from and to times as
 * longs and the action list as JSON text. The type query loads all matching rows and closes the
 * cursor first. It then looks up each message's history through a MessageHistoryPeer on the same
 * database provider. A list of n messages therefore costs one query plus n history lookups.
 */
package de.rendavia.mticket.peer.manifest;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.reflect.TypeToken;

import app.core.MessageAction;

import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.database.SQLitePeer;
import de.rendavia.mticket.model.manifest.Message;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Stores the manifest's messages; the actions are kept as JSON.
 */
public class MessagePeer extends SQLitePeer<Message> {

    public static final String TABLE_NAME = "message";

    /**
     * Captures the generic List<MessageAction> type, which a plain class literal cannot carry, so
     * Gson builds MessageAction elements instead of generic maps.
     */
    private static final Type ACTION_LIST_TYPE = new TypeToken<List<MessageAction>>() {
    }.getType();

    public enum Columns {
        ID("id"),
        FROM("from"),
        TO("to"),
        TYPE("type"),
        INTERVAL("interval"),
        TITLE("title"),
        CONTENT("content"),
        ACTIONS("actions");

        public String key;

        Columns(String key) {
            this.key = key;
        }
    }

    public MessagePeer(DatabaseProvider databaseProvider) {
        super(databaseProvider);
    }

    /**
     * The messages of the given type, each with its history if it has one.
     */
    public List<Message> query(String type) {
        List<Message> messages = new ArrayList<>();
        try (Cursor cursor = mDatabase.query(TABLE_NAME, null, Columns.TYPE.key + " = ?", new String[]{type},
                null, null, null)) {
            while (cursor.moveToNext()) {
                messages.add(getObjectFromCursor(cursor));
            }
        }
        // Histories are fetched only after the message cursor is closed; a message without a
        // history row gets null.
        MessageHistoryPeer historyPeer = new MessageHistoryPeer(mDatabaseProvider);
        for (Message message : messages) {
            message.setHistory(historyPeer.getById(message.getId()));
        }
        return messages;
    }

    @Override
    protected Message getObjectFromCursor(Cursor cursor) {
        Message message = new Message();
        message.setId(cursor.getString(cursor.getColumnIndexOrThrow(Columns.ID.key)));
        int from = cursor.getColumnIndexOrThrow(Columns.FROM.key);
        // A NULL column stays null rather than becoming 0; the same holds for the to time below.
        message.setFrom(cursor.isNull(from) ? null : cursor.getLong(from));
        int to = cursor.getColumnIndexOrThrow(Columns.TO.key);
        message.setTo(cursor.isNull(to) ? null : cursor.getLong(to));
        message.setType(cursor.getString(cursor.getColumnIndexOrThrow(Columns.TYPE.key)));
        message.setInterval(cursor.getString(cursor.getColumnIndexOrThrow(Columns.INTERVAL.key)));
        message.setTitle(cursor.getString(cursor.getColumnIndexOrThrow(Columns.TITLE.key)));
        message.setContent(cursor.getString(cursor.getColumnIndexOrThrow(Columns.CONTENT.key)));
        // Gson turns the stored text "null", which toJson writes for a message without actions,
        // back into a null list.
        List<MessageAction> actions = GsonUtils.getGson().fromJson(
                cursor.getString(cursor.getColumnIndexOrThrow(Columns.ACTIONS.key)), ACTION_LIST_TYPE);
        message.setActions(actions);
        return message;
    }

    @Override
    protected String getTableName() {
        return TABLE_NAME;
    }

    @Override
    protected String getPrimaryKeyName() {
        return Columns.ID.key;
    }

    @Override
    protected ContentValues putIntoContentValues(ContentValues contentValues, Message message) {
        contentValues.put(Columns.ID.key, message.getId());
        // "from" and "to" are SQL keywords: quoted as in the table's CREATE statement.
        contentValues.put("\"" + Columns.FROM.key + "\"", message.getFrom());
        contentValues.put("\"" + Columns.TO.key + "\"", message.getTo());
        contentValues.put(Columns.TYPE.key, message.getType());
        contentValues.put(Columns.INTERVAL.key, message.getInterval());
        contentValues.put(Columns.TITLE.key, message.getTitle());
        contentValues.put(Columns.CONTENT.key, message.getContent());
        contentValues.put(Columns.ACTIONS.key, GsonUtils.getGson().toJson(message.getActions()));
        return contentValues;
    }
}
