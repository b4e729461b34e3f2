/*
 * Maps TConnectServer objects to rows of the tconnect_server table by supplying the table name,
 * primary key, columns, cursor reader and SQL fragments to NextSqlitePeer. Each written row is
 * stamped with the active backend's key, and each query gets a matching "backend = ?" condition,
 * so only the rows of the backend active at the time of the call are visible. Switching the active
 * backend therefore changes which servers the same peer returns, without deleting any rows.
 */
package de.rendavia.mticket.peer.tconnect;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.model.tconnect.TConnectServer;
import de.rendavia.mticket.peer.NextSqlitePeer;

import java.util.List;

/**
 * Stores the login servers (TICKeos Connect) of the active backend, keyed by server id.
 */
public class TConnectServerPeer extends NextSqlitePeer<TConnectServer> {

    public static final String TABLE_NAME = "tconnect_server";
    /**
     * Written on every insert by addConstraints and filtered on by appendConstraints, but not in
     * COLS_ALL, so it is never read back into a TConnectServer.
     */
    public static final String COLUMN_BACKEND = "backend";
    public static final String COLUMN_SERVER_ID = "server_id";
    public static final String COLUMN_LABEL = "label";
    public static final String COLUMN_AUTH_URI = "auth_uri";
    public static final String COLUMN_DONE_URI = "done_uri";
    public static final String COLUMN_REGISTRATION_DONE_URI = "registration_done_uri";
    public static final String COLUMN_REQUEST_CODE_PARAM = "request_code_param";
    public static final String COLUMN_REQUEST_ERROR_PARAM = "request_error_param";
    public static final String COLUMN_REQUEST_ERROR_DESC_PARAM = "request_error_desc_param";
    public static final String COLUMN_LOGO_IDENT = "logo_ident";

    /**
     * These are the columns read by createItem. Any new column must be added here, in createItem
     * and in addItemValues, or it is silently lost on one side.
     */
    private static final String[] COLS_ALL = {COLUMN_SERVER_ID, COLUMN_LABEL, COLUMN_AUTH_URI, COLUMN_DONE_URI,
            COLUMN_REGISTRATION_DONE_URI, COLUMN_REQUEST_CODE_PARAM, COLUMN_REQUEST_ERROR_PARAM,
            COLUMN_REQUEST_ERROR_DESC_PARAM, COLUMN_LOGO_IDENT};

    public TConnectServerPeer(Context context) {
        super(context, DatabaseProvider.getInstance(context));
    }

    @Override
    protected String getTableName() {
        return TABLE_NAME;
    }

    @Override
    protected String getPrimaryKeyColumn() {
        return COLUMN_SERVER_ID;
    }

    @Override
    protected String[] getAllColumns() {
        return COLS_ALL;
    }

    @Override
    protected TConnectServer createItem(Cursor cursor) {
        // Columns are looked up by name, so their order in COLS_ALL does not matter, but the
        // argument order must match the TConnectServer constructor. getColumnIndexOrThrow throws
        // IllegalArgumentException if a column was not selected.
        return new TConnectServer(
                cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_SERVER_ID)),
                cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_LABEL)),
                cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_AUTH_URI)),
                cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_DONE_URI)),
                cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_REGISTRATION_DONE_URI)),
                cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_REQUEST_CODE_PARAM)),
                cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_REQUEST_ERROR_PARAM)),
                cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_REQUEST_ERROR_DESC_PARAM)),
                cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_LOGO_IDENT)));
    }

    @Override
    protected void addItemValues(ContentValues values, TConnectServer item) {
        values.put(COLUMN_SERVER_ID, item.getId());
        values.put(COLUMN_LABEL, item.getLabel());
        values.put(COLUMN_AUTH_URI, item.getAuthUri());
        values.put(COLUMN_DONE_URI, item.getDoneUri());
        values.put(COLUMN_REGISTRATION_DONE_URI, item.getRegistrationDoneUri());
        values.put(COLUMN_REQUEST_CODE_PARAM, item.getRequestCodeParam());
        values.put(COLUMN_REQUEST_ERROR_PARAM, item.getRequestErrorParameter());
        values.put(COLUMN_REQUEST_ERROR_DESC_PARAM, item.getRequestErrorDescriptionParameter());
        values.put(COLUMN_LOGO_IDENT, item.getLogoResourceIdentifier());
    }

    @Override
    protected void addConstraints(ContentValues values) {
        // The active backend is read on each write, so the same item saved under two backends
        // produces two rows with different backend values.
        values.put(COLUMN_BACKEND, BackendManager.getActiveBackend().getKey());
    }

    @Override
    protected String[] appendConstraints(StringBuilder where) {
        // The backend key is passed as a bound argument, and the returned array has to line up
        // with the "?" appended here.
        appendAnd(where).append(COLUMN_BACKEND).append(" = ?");
        return new String[]{BackendManager.getActiveBackend().getKey()};
    }

    @Override
    protected String[] appendPrimaryKeyValue(StringBuilder sb, TConnectServer item) {
        // A single placeholder is appended, and its value comes back in the returned array for
        // binding.
        sb.append('?');
        return new String[]{item.getId()};
    }

    @Override
    protected String[] appendPrimaryKeyList(StringBuilder sb, List<TConnectServer> items) {
        // For three servers this appends "?,?,?" and returns their ids in the same order. An empty
        // list appends nothing and returns an empty array.
        String[] ids = new String[items.size()];
        for (int i = 0; i < ids.length; i++) {
            sb.append(i == 0 ? "?" : ",?");
            ids[i] = items.get(i).getId();
        }
        return ids;
    }
}
