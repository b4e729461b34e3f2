/*
 * Maps location rows to LocationModel objects and back for NextSqlitePeer, which builds its
 * queries from the table, key and column hooks here. Every write is stamped with the active
 * backend's key, and every filtered query gets a matching backend condition, so each backend sees
 * only its own history. Rows are read through JSON because Gson fills the model, and the last-use
 * timestamp is set on the field afterwards.
 */
package de.rendavia.mticket.peer.location;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.google.gson.JsonObject;

import app.core.LocationModel;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.peer.NextSqlitePeer;

import java.util.List;

/**
 * Stores the locations used in purchases of the active backend, with the time of their last use.
 */
public class LocationPeer extends NextSqlitePeer<LocationModel> {

    public static final String TABLE_NAME = "location";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_REGION = "region";
    public static final String COLUMN_COMPLETE_NAME = "complete_name";
    public static final String COLUMN_LAT = "lat";
    public static final String COLUMN_LON = "lon";
    public static final String COLUMN_TIME = "time";
    public static final String COLUMN_BACKEND = "backend";

    /**
     * The backend column is left out: addConstraints writes it, but it is never read back into the
     * model.
     */
    private static final String[] COLS_ALL = {COLUMN_ID, COLUMN_TYPE, COLUMN_NAME, COLUMN_REGION, COLUMN_COMPLETE_NAME,
            COLUMN_LAT, COLUMN_LON, COLUMN_TIME};

    public LocationPeer(Context context, DatabaseProvider databaseProvider) {
        super(context, databaseProvider);
    }

    /**
     * The stored locations, last used first.
     */
    public List<LocationModel> queryHistory() {
        // Ordering by time descending puts the largest, most recent timestamp first.
        return queryAll(null, true, COLUMN_TIME + " DESC");
    }

    @Override
    protected String getTableName() {
        return TABLE_NAME;
    }

    @Override
    protected String getPrimaryKeyColumn() {
        return COLUMN_ID;
    }

    @Override
    protected String[] getAllColumns() {
        return COLS_ALL;
    }

    /**
     * The row is read through the model's JSON names, since the model has no setters.
     */
    @Override
    protected LocationModel createItem(Cursor cursor) {
        // The JSON keys are the column names, so each column name must match the model's JSON
        // field name for Gson to fill it; the region column, written from getDescription, comes
        // back under the region key.
        JsonObject json = new JsonObject();
        json.addProperty(COLUMN_ID, cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_ID)));
        json.addProperty(COLUMN_TYPE, cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_TYPE)));
        json.addProperty(COLUMN_NAME, cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_NAME)));
        json.addProperty(COLUMN_REGION, cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_REGION)));
        json.addProperty(COLUMN_COMPLETE_NAME, cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_COMPLETE_NAME)));
        json.addProperty(COLUMN_LAT, cursor.getDouble(cursor.getColumnIndexOrThrow(COLUMN_LAT)));
        json.addProperty(COLUMN_LON, cursor.getDouble(cursor.getColumnIndexOrThrow(COLUMN_LON)));
        LocationModel location = GsonUtils.getGson().fromJson(json, LocationModel.class);
        // The timestamp is not part of the JSON and is copied straight from the time column.
        location.timestamp = cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_TIME));
        return location;
    }

    @Override
    protected void addItemValues(ContentValues values, LocationModel item) {
        values.put(COLUMN_ID, item.getId());
        values.put(COLUMN_TYPE, item.getType());
        values.put(COLUMN_NAME, item.getName());
        values.put(COLUMN_REGION, item.getDescription());
        values.put(COLUMN_COMPLETE_NAME, item.getCompleteName());
        values.put(COLUMN_LAT, item.getLatitude());
        values.put(COLUMN_LON, item.getLongitude());
        values.put(COLUMN_TIME, item.timestamp);
    }

    @Override
    protected void addConstraints(ContentValues values) {
        // The active backend is read at call time, so a row keeps the key of the backend that was
        // active when it was written.
        values.put(COLUMN_BACKEND, BackendManager.getActiveBackend().getKey());
    }

    @Override
    protected String[] appendConstraints(StringBuilder where) {
        // Narrows every filtered query to the active backend; the returned array holds the value
        // for the one added placeholder.
        appendAnd(where).append(COLUMN_BACKEND).append(" = ?");
        return new String[]{BackendManager.getActiveBackend().getKey()};
    }

    @Override
    protected String[] appendPrimaryKeyValue(StringBuilder sb, LocationModel item) {
        sb.append('?');
        return new String[]{item.getId()};
    }

    @Override
    protected String[] appendPrimaryKeyList(StringBuilder sb, List<LocationModel> items) {
        String[] ids = new String[items.size()];
        for (int i = 0; i < ids.length; i++) {
            // Builds one placeholder per item, so three items give "?,?,?" with their three ids in
            // the same order; an empty list appends nothing and returns an empty array.
            sb.append(i == 0 ? "?" : ",?");
            ids[i] = items.get(i).getId();
        }
        return ids;
    }
}
