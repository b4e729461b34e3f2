/*
 * Keeps personal top sellers in the SQLite table "personal_top_seller" and converts its rows to
 * BasePersonalTopSeller objects and back, using the sortable peer base class for writes and
 * ordering. Lookups by hash and by product identifier, the full list and the top three are all
 * limited to the active backend's key, while the lookup by id is not. The product identifier, the
 * purchase parameters (a CartProduct) and the next action are stored as JSON text. A separate hash
 * column lets rows be matched on their parameters, and a plain action type column lets SQL filter
 * on the action, without parsing that JSON. Each entry has a manual order, used by
 * getPersonalTopSellers, and a weight, used to pick the top three.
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
import de.rendavia.mticket.model.cartprice.CartProduct;
import de.rendavia.mticket.model.product.BasePersonalTopSeller;
import de.rendavia.mticket.model.product.ProductIdentifier;
import de.rendavia.mticket.model.ticket.action.TicketAction;

import eos.StringHelper;

import java.util.ArrayList;

public class PersonalTopSellerPeer extends SQLitePeerSortable<BasePersonalTopSeller> {

    private static final String TAG = "PersonalTopSellerPeer";

    public static final String TABLE_NAME = "personal_top_seller";

    public static final String PRIMARY_KEY = PersonalTopSellerPeer.Columns.PERSONAL_TOP_SELLER_ID.key;

    /**
     * Broadcast action made of this class's name plus ".CHANGE"; it goes out only when
     * notifyChanges is called.
     */
    public static final String ACTION_CHANGE = StringHelper.concatClassName(PersonalTopSellerPeer.class, ".CHANGE");

    public PersonalTopSellerPeer(DatabaseProvider databaseProvider) {
        super(databaseProvider);
    }

    /**
     * The keys backend_key, next_action_type and next_action are the same strings as in
     * FavoritePeer.Columns, which is why methods below can name those columns through
     * FavoritePeer.
     */
    public enum Columns {
        PERSONAL_TOP_SELLER_ID("personal_top_seller_id"),
        BACKEND_KEY("backend_key"),
        CUSTOMER_CODE("customer_code"),
        PERSONAL_TOP_SELLER_ORDER("personal_top_seller_order"),
        PERSONAL_TOP_SELLER_NAME("personal_top_seller_name"),
        PERSONAL_TOP_SELLER_TICKET_DESCRIPTION("personal_top_seller_ticket_description"),
        PERSONAL_TOP_SELLER_PRODUCT_IDENTIFIER("personal_top_seller_product_identifier"),
        PERSONAL_TOP_SELLER_PARAMETERS("personal_top_seller_parameters"),
        PERSONAL_TOP_SELLER_PARAMETERS_HASH("personal_top_seller_parameters_hash"),
        PERSONAL_TOP_SELLER_WEIGHT("personal_top_seller_weight"),
        NEXT_ACTION_TYPE("next_action_type"),
        NEXT_ACTION("next_action");

        public String key;

        Columns(String key) {
            this.key = key;
        }
    }

    /**
     * Uses the local broadcast manager, so only receivers in this app process are told.
     */
    public static void notifyChanges(Context context) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_CHANGE));
    }

    @Override
    protected int getMaxOrderValue() {
        // Same MAX query as in FavoritePeer, aliased max_order and filtered on backend_key through
        // FavoritePeer's key, whose string equals this table's column.
        try (Cursor cursor = mDatabase.query(TABLE_NAME,
                new String[]{StringHelper.appendAll(new StringBuilder("MAX("), getOrderColumnName(), ") AS ", "max_order")},
                ConcatUtils.concat(new StringBuilder(), FavoritePeer.Columns.BACKEND_KEY.key, " = ?"),
                new String[]{BackendManager.getActiveBackend().getKey()},
                null, null, null)) {

            // -1 remains only when the cursor has no row at all; an aggregate over zero matching
            // rows still returns one row, holding NULL.
            int maxOrderValue = -1;
            if (cursor.moveToFirst()) {
                maxOrderValue = cursor.getInt(cursor.getColumnIndex("max_order"));
            }
            return maxOrderValue;

        }
    }

    @Override
    protected String getOrderColumnName() {
        return Columns.PERSONAL_TOP_SELLER_ORDER.key;
    }

    /**
     * Returns the first entry of the active backend whose stored parameters hash equals the
     * argument, or null. The argument must be computed the same way as the value stored from
     * getParametersHash, or nothing will match.
     */
    @Nullable
    public BasePersonalTopSeller getPersonalTopSellerByHash(String hash) {
        String where = ConcatUtils.concat(new StringBuilder()
                .append(Columns.PERSONAL_TOP_SELLER_PARAMETERS_HASH.key).append(" = ? AND "), Columns.BACKEND_KEY.key,
                " = ?");
        String[] args = new String[]{hash, BackendManager.getActiveBackend().getKey()};
        Cursor cursor = mDatabase.query(TABLE_NAME, null, where, args, null, null, null);
        BasePersonalTopSeller personalTopSeller = null;
        if (cursor.moveToFirst()) {
            personalTopSeller = getObjectFromCursor(cursor);
        }
        cursor.close();
        return personalTopSeller;
    }

    public BasePersonalTopSeller getPersonalTopSellerById(long id) {
        // The numeric id is concatenated into the condition, for example "personal_top_seller_id
        // == 7"; this lookup ignores the backend, stops after one row and returns null when the id
        // is absent.
        try (Cursor cursor = mDatabase.query(TABLE_NAME, null,
                Columns.PERSONAL_TOP_SELLER_ID.key + " == " + id, null, null, null, null, "1")) {

            if (cursor.moveToFirst()) {
                return getObjectFromCursor(cursor);
            }
        }
        return null;
    }

    /**
     * The argument is compared as text with the column holding getSerializedJsonString output, so
     * callers must pass that serialized JSON form. Returns the first match or null.
     */
    public BasePersonalTopSeller getPersonalTopSellerByProductIdentifier(String productIdentifier) {
        String where = ConcatUtils.concat(new StringBuilder()
                .append(Columns.PERSONAL_TOP_SELLER_PRODUCT_IDENTIFIER.key).append(" = ? AND "),
                Columns.BACKEND_KEY.key, " = ?");
        String[] args = new String[]{productIdentifier, BackendManager.getActiveBackend().getKey()};
        Cursor cursor = mDatabase.query(TABLE_NAME, null, where, args, null, null, null);

        BasePersonalTopSeller personalTopSeller = null;
        if (cursor.moveToFirst()) {
            personalTopSeller = getObjectFromCursor(cursor);
        }
        cursor.close();
        return personalTopSeller;
    }

    /**
     * Sorted by the manual order column, ascending; returns an empty list when the active backend
     * has none.
     */
    public ArrayList<BasePersonalTopSeller> getPersonalTopSellers() {
        String where = ConcatUtils.concat(new StringBuilder(), Columns.BACKEND_KEY.key, " = ?");
        String[] args = new String[]{BackendManager.getActiveBackend().getKey()};
        try (Cursor cursor = mDatabase.query(TABLE_NAME, null, where, args, null, null,
                ConcatUtils.concat(new StringBuilder(), Columns.PERSONAL_TOP_SELLER_ORDER.key, " ASC"))) {
            ArrayList<BasePersonalTopSeller> result = new ArrayList<>();
            while (cursor.moveToNext()) {
                result.add(getObjectFromCursor(cursor));
            }
            return result;
        }
    }

    /**
     * The " limit 3" rides inside the order-by text, so the SQL ends in "ORDER BY
     * personal_top_seller_weight DESC limit 3" and at most three rows come back, highest weight
     * first, for the active backend only.
     */
    public ArrayList<BasePersonalTopSeller> getPersonalTopSellersTopThree() {
        String where = ConcatUtils.concat(new StringBuilder(), Columns.BACKEND_KEY.key, " = ?");
        String[] args = new String[]{BackendManager.getActiveBackend().getKey()};
        try (Cursor cursor = mDatabase.query(TABLE_NAME, null, where, args, null, null,
                ConcatUtils.concat(new StringBuilder(), Columns.PERSONAL_TOP_SELLER_WEIGHT.key, " DESC limit 3"))) {
            ArrayList<BasePersonalTopSeller> result = new ArrayList<>();
            while (cursor.moveToNext()) {
                result.add(getObjectFromCursor(cursor));
            }
            return result;
        }
    }

    @Override
    protected String getPrimaryKeyName() {
        return PRIMARY_KEY;
    }

    @Override
    protected BasePersonalTopSeller getObjectFromCursor(Cursor cursor) {
        // The cursor must hold every column read here, as the full-row queries of this class do.
        BasePersonalTopSeller personalTopSeller = new BasePersonalTopSeller();

        personalTopSeller.setPersonalTopSellerId(cursor.getInt(cursor.getColumnIndex(getPrimaryKeyName())));
        personalTopSeller.setBackendKey(cursor.getString(cursor.getColumnIndex(Columns.BACKEND_KEY.key)));
        personalTopSeller.setCustomerCode(cursor.getString(cursor.getColumnIndex(Columns.CUSTOMER_CODE.key)));
        personalTopSeller
                .setPersonalTopSellerName(cursor.getString(cursor.getColumnIndex(Columns.PERSONAL_TOP_SELLER_NAME.key)));
        personalTopSeller.setPersonalTopSellerTicketDescription(
                cursor.getString(cursor.getColumnIndex(Columns.PERSONAL_TOP_SELLER_TICKET_DESCRIPTION.key)));

        // The identifier column holds getSerializedJsonString output and is parsed back with Gson,
        // so both must agree on the ProductIdentifier JSON shape.
        String productIdentifierString = cursor.getString(
                cursor.getColumnIndex(Columns.PERSONAL_TOP_SELLER_PRODUCT_IDENTIFIER.key));
        // reconstruct the correct json object
        ProductIdentifier productIdentifier = GsonUtils.getGson().fromJson(productIdentifierString,
                ProductIdentifier.class);
        personalTopSeller.setProductIdentifier(productIdentifier);

        String personalTopSellerParameterString = cursor.getString(
                cursor.getColumnIndex(Columns.PERSONAL_TOP_SELLER_PARAMETERS.key));
        // The parameters JSON was written by the same Gson instance in putIntoContentValues, so it
        // parses back into a CartProduct.
        CartProduct cartProduct = GsonUtils.getGson().fromJson(personalTopSellerParameterString, CartProduct.class);
        personalTopSeller.setParameters(cartProduct);

        personalTopSeller.setParametersHash(
                cursor.getString(cursor.getColumnIndex(Columns.PERSONAL_TOP_SELLER_PARAMETERS_HASH.key)));
        // The weight is read and written as a string in both directions.
        personalTopSeller.setPersonalTopSellerWeightString(
                cursor.getString(cursor.getColumnIndex(Columns.PERSONAL_TOP_SELLER_WEIGHT.key))
        );

        // Only the JSON action is read back; the plain type column exists for SQL filtering.
        String ticketActionString = cursor.getString(
                cursor.getColumnIndex(Columns.NEXT_ACTION.key));
        // reconstruct the correct json object
        TicketAction ticketAction = GsonUtils.getGson().fromJson(ticketActionString, TicketAction.class);
        personalTopSeller.setTicketAction(ticketAction);

        return personalTopSeller;
    }

    @Override
    protected String getPrimaryKeyValue(BasePersonalTopSeller personalTopSeller) {
        // A null entry maps to "-1", the same negative id that putIntoContentValues leaves out.
        return (personalTopSeller != null) ? String.valueOf(personalTopSeller.getPersonalTopSellerId()) : "-1";
    }

    @Override
    protected ContentValues putIntoContentValues(ContentValues contentValues, BasePersonalTopSeller
            personalTopSeller) {

        // With a negative id the key is left out of the values; ids of zero and above are written
        // as given.
        if (personalTopSeller.getPersonalTopSellerId() >= 0) {
            contentValues.put(PRIMARY_KEY, personalTopSeller.getPersonalTopSellerId());
        }

        contentValues.put(Columns.BACKEND_KEY.key, personalTopSeller.getBackendKey());
        contentValues.put(Columns.CUSTOMER_CODE.key, personalTopSeller.getCustomerCode());
        contentValues.put(Columns.PERSONAL_TOP_SELLER_NAME.key, personalTopSeller.getPersonalTopSellerName());
        contentValues.put(Columns.PERSONAL_TOP_SELLER_TICKET_DESCRIPTION.key,
                personalTopSeller.getPersonalTopSellerTicketDescription());
        // The product identifier must be non-null, since it is dereferenced for its JSON.
        String productIdentifier = personalTopSeller.getProductIdentifier().getSerializedJsonString();
        contentValues.put(Columns.PERSONAL_TOP_SELLER_PRODUCT_IDENTIFIER.key, productIdentifier);

        String personalTopSellerParameterString = GsonUtils.getGson().toJson(personalTopSeller.getParameters());
        contentValues.put(Columns.PERSONAL_TOP_SELLER_PARAMETERS.key, personalTopSellerParameterString);

        // The hash is stored as supplied and not computed here, so keeping it consistent with the
        // parameters above is up to the caller.
        contentValues.put(Columns.PERSONAL_TOP_SELLER_PARAMETERS_HASH.key, personalTopSeller.getParametersHash());
        contentValues.put(Columns.PERSONAL_TOP_SELLER_WEIGHT.key,
                personalTopSeller.getPersonalTopSellerWeightString());
        // The action type is stored as plain text, or NULL when there is no action, so SQL can
        // match it without parsing JSON.
        String ticketActionType;
        if (personalTopSeller.getTicketAction() != null) {
            ticketActionType = personalTopSeller.getTicketAction().getAction();
        } else {
            ticketActionType = null;
        }
        // FavoritePeer's keys are used here; their strings equal this table's next_action_type and
        // next_action columns. Gson writes a null action as the JSON literal null, which reads
        // back as null.
        contentValues.put(FavoritePeer.Columns.NEXT_ACTION_TYPE.key, ticketActionType);
        contentValues.put(FavoritePeer.Columns.NEXT_ACTION.key,
                GsonUtils.getGson().toJson(personalTopSeller.getTicketAction()));


        return contentValues;
    }

    @Override
    protected String getTableName() {
        return TABLE_NAME;
    }

}
