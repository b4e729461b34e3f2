/*
 * Converts BaseProduct objects to and from product rows for the SQLitePeer base by going through a
 * JSON tree instead of copying field by field. On write, the product is serialized with
 * PRODUCT_GSON and each Columns key is taken from that tree. On read, the row is rebuilt into a
 * JSON object, with the identifier under "identifier", and deserialized with the same Gson. The
 * two EnumSets decide how a column's value is converted, and lookups compare the identifier's
 * serialized JSON string with the key column.
 */
package de.rendavia.mticket.peer.product;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;

import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.database.SQLitePeer;
import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.model.product.ProductIdentifier;

import java.util.ArrayList;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;

/**
 * Stores the products of the product endpoint, keyed by the serialized JSON of their identifier.
 * BaseProduct is filled from its JSON, so each column holds the product field of the same JSON
 * name: booleans as 0/1, dates as epoch milliseconds, nested objects (layout blocks, next action,
 * process change relation) as JSON text.
 */
public class ProductPeer extends SQLitePeer<BaseProduct> {

    private static final String TAG = "ProductPeer";

    public static final String TABLE_NAME = "product";

    /**
     * The serialized identifier is itself the key, so two identifiers match only if they serialize
     * to the same text.
     */
    public static final String PRIMARY_KEY = Columns.PRODUCT_IDENTIFIER.key;

    public enum Columns {
        PRODUCT_IDENTIFIER("product_identifier"),
        TICKET_NAME("ticket_name"),
        TICKET_MATCHING_NAME("ticket_matching_name"),
        TICKET_DESCRIPTION("ticket_description"),
        TICKET_DESCRIPTION_HTML("ticket_description_html"),
        VU_NAME("vu_name"),
        VU_ROLE("vu_role"),
        SORT_ORDER("sort_order"),
        VISIBLE("visible"),
        SALE_DATE_FROM("sale_date_from"),
        SALE_DATE_TO("sale_date_to"),
        ANONYMOUS("anonymous"),
        IS_UNSALEABLE("is_unsaleable"),
        INSTANTLY_VALIDITY_HINT("instantly_validity_hint"),
        DIVERGENT_PRICE_HINT("divergent_price_hint"),
        PURCHASABLE_VIA_TIMETABLE("purchasable_via_timetable"),
        VISIBLE_IN_PRODUCTLIST("visible_in_productlist"),
        PURCHASE_ONLY_WITH_PRODUCT_VOUCHER("purchase_only_with_product_voucher"),
        EXTERNAL_ID("external_id"),
        PROCESS_CHANGE_RELATION("process_change_relation"),
        STORABLE_AS_FAVORITE("storable_as_favorite"),
        NEEDS_AUTHENTICATION("needs_authentication"),
        SEMESTER_TYPE("semester_type"),
        TOP_SELLER("top_seller"),
        TOP_SELLER_SORT_ORDER("top_seller_sort_order"),
        TOP_SELLER_CATEGORY_NAME("top_seller_category_name"),
        STARTING_PRICE("starting_price"),
        CURRENCY("currency"),
        BLOCKS("layout_blocks"),
        NEEDS_CONTINGENTATION_REQUEST("needs_contingentation_request"),
        NEXT_ACTION("next_action"),
        MASTER_TYPE("master_type");

        public String key;

        Columns(String key) {
            this.key = key;
        }
    }

    /**
     * These columns are stored as 0 or 1 and turned back into JSON booleans on read. A new boolean
     * column added to Columns must also be listed here, or it is read back as a string.
     */
    private static final EnumSet<Columns> BOOLEAN_COLUMNS = EnumSet.of(Columns.VISIBLE, Columns.ANONYMOUS,
            Columns.IS_UNSALEABLE, Columns.PURCHASABLE_VIA_TIMETABLE, Columns.VISIBLE_IN_PRODUCTLIST,
            Columns.PURCHASE_ONLY_WITH_PRODUCT_VOUCHER, Columns.STORABLE_AS_FAVORITE, Columns.NEEDS_AUTHENTICATION,
            Columns.TOP_SELLER, Columns.NEEDS_CONTINGENTATION_REQUEST);

    /**
     * These columns hold nested JSON text that is parsed back into a JSON tree on read. Writing
     * needs no such list, because any non-primitive value is stored as its JSON text.
     */
    private static final EnumSet<Columns> JSON_COLUMNS = EnumSet.of(Columns.PROCESS_CHANGE_RELATION, Columns.BLOCKS,
            Columns.NEXT_ACTION);

    // The shared Gson with dates as epoch milliseconds, matching the INTEGER date columns.
    private static final Gson PRODUCT_GSON = GsonUtils.getGson().newBuilder()
            .registerTypeAdapter(Date.class, (JsonSerializer<Date>) (date, type, context) -> new JsonPrimitive(date.getTime()))
            .registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, type, context) -> new Date(json.getAsLong()))
            .create();

    public ProductPeer(DatabaseProvider databaseProvider) {
        super(databaseProvider);
    }

    /**
     * Builds a peer on DatabaseProvider.getInstance(context) for a single lookup.
     */
    public static BaseProduct getProductByIdentifier(Context context, ProductIdentifier productIdentifier) {
        return new ProductPeer(DatabaseProvider.getInstance(context)).getProductByIdentifier(productIdentifier);
    }

    /**
     * The identifier is compared as its serialized JSON string with the stored key.
     */
    public BaseProduct getProductByIdentifier(ProductIdentifier productIdentifier) {
        // The trailing "1" is the LIMIT, so at most one row is read; no row gives null.
        try (Cursor cursor = mDatabase.query(TABLE_NAME, null, PRIMARY_KEY + " = ?",
                new String[]{productIdentifier.getSerializedJsonString()}, null, null, null, "1")) {
            if (cursor.moveToFirst()) {
                return getObjectFromCursor(cursor);
            }
        }
        return null;
    }

    /**
     * The stored products among the given identifiers, in table order. Unknown identifiers are
     * left out.
     */
    public ArrayList<BaseProduct> getProductsFromProductIds(List<? extends ProductIdentifier> productIdentifiers) {
        ArrayList<BaseProduct> result = new ArrayList<>();
        if (productIdentifiers == null || productIdentifiers.isEmpty()) {
            return result;
        }
        // For three identifiers this builds "product_identifier IN (?, ?, ?)", with args holding
        // their serialized strings in the same order. A duplicate identifier only repeats a
        // placeholder and still yields one row.
        StringBuilder where = new StringBuilder(PRIMARY_KEY).append(" IN (");
        String[] args = new String[productIdentifiers.size()];
        for (int i = 0; i < args.length; i++) {
            where.append(i == 0 ? "?" : ", ?");
            args[i] = productIdentifiers.get(i).getSerializedJsonString();
        }
        where.append(")");
        try (Cursor cursor = mDatabase.query(TABLE_NAME, null, where.toString(), args, null, null, null)) {
            while (cursor.moveToNext()) {
                result.add(getObjectFromCursor(cursor));
            }
        }
        return result;
    }

    @Override
    protected BaseProduct getObjectFromCursor(Cursor cursor) {
        JsonObject json = new JsonObject();
        // reconstruct the correct json object
        json.add("identifier", JsonParser.parseString(cursor.getString(cursor.getColumnIndex(PRIMARY_KEY))));
        for (Columns column : Columns.values()) {
            int index = cursor.getColumnIndex(column.key);
            // Missing columns (index below 0) and NULL values are left out of the JSON, so Gson
            // does not set those fields.
            if (column == Columns.PRODUCT_IDENTIFIER || index < 0 || cursor.isNull(index)) {
                continue;
            }
            if (BOOLEAN_COLUMNS.contains(column)) {
                json.addProperty(column.key, cursor.getInt(index) != 0);
            } else if (JSON_COLUMNS.contains(column)) {
                json.add(column.key, JsonParser.parseString(cursor.getString(index)));
            } else {
                // Everything else, numbers and dates included, goes in as text. Gson converts
                // numeric text to the field's type, and the Date adapter's getAsLong parses the
                // epoch milliseconds.
                json.addProperty(column.key, cursor.getString(index));
            }
        }
        return PRODUCT_GSON.fromJson(json, BaseProduct.class);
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
    protected ContentValues putIntoContentValues(ContentValues contentValues, BaseProduct product) {
        // The product identifier must be set; a null one throws here.
        contentValues.put(PRIMARY_KEY, product.getProductIdentifier().getSerializedJsonString());
        // Values are fetched by column key, so the tree's JSON field names must equal the column
        // keys.
        JsonObject json = PRODUCT_GSON.toJsonTree(product).getAsJsonObject();
        for (Columns column : Columns.values()) {
            if (column == Columns.PRODUCT_IDENTIFIER) {
                continue;
            }
            JsonElement value = json.get(column.key);
            // Absent or null values become SQL NULL, so every column is set on each write and a
            // field that became null is cleared in the row.
            if (GsonUtils.isNull(value)) {
                contentValues.putNull(column.key);
            } else if (!value.isJsonPrimitive()) {
                // Objects and arrays, such as the layout blocks, are stored as their JSON text and
                // parsed back through JSON_COLUMNS.
                contentValues.put(column.key, value.toString());
            } else if (value.getAsJsonPrimitive().isBoolean()) {
                // Booleans become 1 or 0 to match BOOLEAN_COLUMNS on read.
                contentValues.put(column.key, value.getAsBoolean() ? 1 : 0);
            } else {
                // Numbers, strings and dates (which PRODUCT_GSON renders as millisecond numbers)
                // are stored as text.
                contentValues.put(column.key, value.getAsString());
            }
        }
        return contentValues;
    }
}
