/*
 * Stores favorites in the SQLite table "favorite" and converts its rows to BaseFavorite objects
 * and back, building on the sortable peer base class. Writes go through putIntoContentValues and
 * getPrimaryKeyValue, and new order values come from getMaxOrderValue; reads go through
 * getObjectFromCursor. Every query except the lookup by id is limited to the backend whose key
 * BackendManager reports as active, so favorites of several backends share one table without
 * mixing. The product identifier and the next action are kept as JSON text, and the action's type
 * is also stored as plain text so SQL can filter on it.
 */
package de.rendavia.mticket.peer.product;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import de.rendavia.mticket.ConcatUtils;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.database.SQLitePeerSortable;
import de.rendavia.mticket.model.product.BaseFavorite;
import de.rendavia.mticket.model.product.ProductIdentifier;
import de.rendavia.mticket.model.ticket.action.TicketAction;

import eos.StringHelper;

import java.util.ArrayList;

public class FavoritePeer extends SQLitePeerSortable<BaseFavorite> {

    private static final String TAG = "FavoritePeer";

    public static final String TABLE_NAME = "favorite";

    public static final String PRIMARY_KEY = Columns.FAVORITE_ID.key;

    /**
     * Broadcast action made of this class's name plus ".CHANGE"; no query here sends it, it goes
     * out only through notifyChanges.
     */
    public static final String ACTION_CHANGE = StringHelper.concatClassName(FavoritePeer.class, ".CHANGE");

    /**
     * Each key is the exact column name used in SQL and in ContentValues, so it must match the
     * table's column.
     */
    public enum Columns {
        FAVORITE_ID("favorite_id"),
        BACKEND_KEY("backend_key"),
        FAVORITE_ORDER("favorite_order"),
        FAVORITE_NAME("favorite_name"),
        FAVORITE_PRODUCT_ID_OLD("favorite_product_id"),
        FAVORITE_PRODUCT_IDENTIFIER("favorite_product_identifier"),
        PRODUCT_REF("product_ref"),
        PRODUCT_PATH("product_path"),
        @Deprecated FAVORITE_FIELD_VALUES("favorite_field_values"),
        FAVORITE_FIELD_SUMMARY("favorite_field_summary"),
        NEXT_ACTION_TYPE("next_action_type"),
        NEXT_ACTION("next_action");

        public String key;

        Columns(String key) {
            this.key = key;
        }
    }

    public static void notifyChanges(Context context) {
        // Sent through the local broadcast manager, so only receivers inside this app process hear
        // it.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_CHANGE));
    }

    public FavoritePeer(DatabaseProvider databaseProvider) {
        super(databaseProvider);
    }

    /**
     * Deletes the active backend's favorites whose stored product identifier no longer appears in
     * the product table, but keeps those whose next action type is
     * PRODUCT_EXTERNAL_CREATE_FAVORITE, and returns the count the delete reports. Because "!="
     * against NULL is never true in SQL, favorites with no next action type are kept as well.
     */
    public int deleteFavoritesNotMatchingAProduct() {
        String where = ConcatUtils.concat(new StringBuilder().append(Columns.BACKEND_KEY.key).append(" = ? AND ")
                .append(Columns.FAVORITE_PRODUCT_IDENTIFIER.key).append(" NOT IN (SELECT ").append("product_identifier")
                .append(" FROM ").append("product").append(") AND "), Columns.NEXT_ACTION_TYPE.key, " != ?");
        // The arguments follow the placeholder order: first the backend key, then the action type
        // to keep.
        String[] args = new String[]{BackendManager.getActiveBackend().getKey(),
                "PRODUCT_EXTERNAL_CREATE_FAVORITE"};
        return mDatabase.delete(TABLE_NAME, where, args);
    }

    /**
     * @param name The name to find
     * @return true, if a favorite with this exact name exists already
     */
    public boolean existsFavoriteName(String name) {
        boolean exists;
        String[] projection = {getPrimaryKeyName()};
        String where = ConcatUtils.concat(new StringBuilder().append(Columns.FAVORITE_NAME.key).append(" = ? AND "),
                Columns.BACKEND_KEY.key, " = ?");
        String[] args = new String[]{name, BackendManager.getActiveBackend().getKey()};
        try (Cursor cursor = mDatabase.query(getTableName(), projection, where, args, null, null, null)) {
            // moveToFirst is true exactly when a row has this exact name under the active backend;
            // only the key column is fetched, since existence is all that is needed.
            exists = cursor.moveToFirst();
        }
        return exists;
    }

    @Nullable
    public BaseFavorite getFavoriteById(long id) {
        // The id is a long, so the concatenation yields a numeric condition such as "favorite_id
        // == 42". This lookup ignores the backend, the limit "1" stops after one row, and null
        // comes back when no row has the id.
        try (Cursor cursor = mDatabase.query(TABLE_NAME, null,
                Columns.FAVORITE_ID.key + " == " + id, null, null, null, null, "1")) {

            if (cursor.moveToFirst()) {
                return getObjectFromCursor(cursor);
            }
        }
        return null;
    }

    /**
     * Returns an empty list when the active backend has no favorites.
     */
    public ArrayList<BaseFavorite> getFavorites() {
        String where = ConcatUtils.concat(new StringBuilder(), Columns.BACKEND_KEY.key, " = ?");
        String[] args = new String[]{BackendManager.getActiveBackend().getKey()};
        try (Cursor cursor = mDatabase.query(TABLE_NAME, null, where, args, null, null,
                ConcatUtils.concat(new StringBuilder(), Columns.FAVORITE_ORDER.key, " ASC"))) {
            ArrayList<BaseFavorite> result = new ArrayList<>();
            while (cursor.moveToNext()) {
                result.add(getObjectFromCursor(cursor));
            }
            return result;
        }
    }

    @Override
    protected int getMaxOrderValue() {
        // MAX is aliased as max_order so the read below can find the column by that name.
        try (Cursor cursor = mDatabase.query(TABLE_NAME,
                new String[]{StringHelper.appendAll(new StringBuilder("MAX("), getOrderColumnName(), ") AS ", "max_order")},
                ConcatUtils.concat(new StringBuilder(), Columns.BACKEND_KEY.key, " = ?"),
                new String[]{BackendManager.getActiveBackend().getKey()}, null, null, null)) {

            // The -1 default stands only if the cursor has no row; an aggregate over zero matching
            // rows still yields one row, holding NULL.
            int maxOrderValue = -1;
            if (cursor.moveToFirst()) {
                maxOrderValue = cursor.getInt(cursor.getColumnIndex("max_order"));
            }
            return maxOrderValue;

        }
    }

    @Override
    protected String getOrderColumnName() {
        return Columns.FAVORITE_ORDER.key;
    }

    @Override
    protected String getPrimaryKeyName() {
        return PRIMARY_KEY;
    }

    @Override
    protected BaseFavorite getObjectFromCursor(Cursor cursor) {
        // The cursor must hold every column read here, as the full-row queries of this class do.
        BaseFavorite favorite = new BaseFavorite();

        favorite.setFavoriteId(cursor.getInt(cursor.getColumnIndex(getPrimaryKeyName())));
        favorite.setBackendKey(cursor.getString(cursor.getColumnIndex(Columns.BACKEND_KEY.key)));
        favorite.setFavoriteName(cursor.getString(cursor.getColumnIndex(Columns.FAVORITE_NAME.key)));

        // Text written by getSerializedJsonString is parsed back with Gson, so both sides must
        // agree on the ProductIdentifier JSON shape.
        String productIdentifierString = cursor.getString(cursor.getColumnIndex(
                FavoritePeer.Columns.FAVORITE_PRODUCT_IDENTIFIER.key));
        // reconstruct the correct json object
        ProductIdentifier productIdentifier = GsonUtils.getGson().fromJson(productIdentifierString,
                ProductIdentifier.class);
        favorite.setProductIdentifier(productIdentifier);

        favorite.setProductRef(cursor.getString(cursor.getColumnIndex(FavoritePeer.Columns.PRODUCT_REF.key)));
        favorite.setProductPath(cursor.getString(cursor.getColumnIndex(FavoritePeer.Columns.PRODUCT_PATH.key)));
        favorite.setFavoriteJsonFields(
                cursor.getString(cursor.getColumnIndex(FavoritePeer.Columns.FAVORITE_FIELD_VALUES.key)));
        favorite.setFavoriteJsonFieldSummary(
                cursor.getString(cursor.getColumnIndex(FavoritePeer.Columns.FAVORITE_FIELD_SUMMARY.key)));

        // Only the JSON column is read back; the plain type column serves SQL filtering.
        String ticketActionString = cursor.getString(cursor.getColumnIndex(Columns.NEXT_ACTION.key));
        // reconstruct the correct json object
        TicketAction ticketAction = GsonUtils.getGson().fromJson(ticketActionString, TicketAction.class);
        favorite.setTicketAction(ticketAction);

        return favorite;
    }

    @Override
    protected String getPrimaryKeyValue(BaseFavorite favorite) {
        // A null favorite maps to "-1", the same negative id that putIntoContentValues leaves out.
        return (favorite != null) ? String.valueOf(favorite.getFavoriteId()) : "-1";
    }

    @Override
    protected ContentValues putIntoContentValues(ContentValues contentValues, BaseFavorite favorite) {

        // With a negative id the key is left out of the values; ids of zero and above are written
        // as given.
        if (favorite.getFavoriteId() >= 0) {
            contentValues.put(PRIMARY_KEY, favorite.getFavoriteId());
        }

        contentValues.put(Columns.BACKEND_KEY.key, favorite.getBackendKey());
        contentValues.put(Columns.FAVORITE_NAME.key, favorite.getFavoriteName());

        // The product identifier must be non-null, since it is dereferenced for its JSON.
        String productIdentifier = favorite.getProductIdentifier().getSerializedJsonString();
        contentValues.put(Columns.FAVORITE_PRODUCT_IDENTIFIER.key, productIdentifier);
        contentValues.put(FavoritePeer.Columns.PRODUCT_REF.key, favorite.getProductRef());
        contentValues.put(FavoritePeer.Columns.PRODUCT_PATH.key, favorite.getProductPath());
        contentValues.put(FavoritePeer.Columns.FAVORITE_FIELD_VALUES.key, favorite.getFavoriteJsonFields());
        contentValues.put(FavoritePeer.Columns.FAVORITE_FIELD_SUMMARY.key, favorite.getFavoriteJsonFieldSummary());

        // The action type gets its own column so queries like the orphan delete can match it
        // without parsing JSON; with no action it is NULL.
        String ticketActionType;
        if (favorite.getTicketAction() != null) {
            ticketActionType = favorite.getTicketAction().getAction();
        } else {
            ticketActionType = null;
        }
        contentValues.put(FavoritePeer.Columns.NEXT_ACTION_TYPE.key, ticketActionType);
        // Gson writes a null action as the JSON literal null, which reads back as null.
        contentValues.put(FavoritePeer.Columns.NEXT_ACTION.key,
                GsonUtils.getGson().toJson(favorite.getTicketAction()));

        return contentValues;
    }

    @Override
    protected String getTableName() {
        return TABLE_NAME;
    }
}
