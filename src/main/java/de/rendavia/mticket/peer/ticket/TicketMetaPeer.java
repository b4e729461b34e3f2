/*
 * Maps ticket metadata objects to rows of the SQLite table ticket_meta and back, and answers the
 * app's ticket queries against that table. Writes go through putIntoContentValues, which stamps
 * each row with the current backend identifier and stores nested objects as JSON. Reads go through
 * getObjectFromCursor, which reverses that mapping, mostly via getTicketListFromCursor. Most
 * queries filter on the current backend identifier, so a row is only found while the backend that
 * wrote it is current. Expiry is judged against ServiceUtils.getRealTime(), using
 * display_valid_end when it is positive and validity_end otherwise, and anonymous rows survive
 * both deleteAll and delete.
 */
package de.rendavia.mticket.peer.ticket;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.reflect.TypeToken;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.ServiceUtils;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.database.SQLitePeer;
import de.rendavia.mticket.model.cartprice.CartProduct;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.model.ticket.action.TicketAction;
import de.rendavia.mticket.model.ticket.activation.Activation;
import de.rendavia.mticket.peer.NextSqlitePeer;
import de.rendavia.mticket.peer.SQLiteUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Persistence peer for BaseTicketMeta; the base class SQLitePeer supplies mDatabase and calls back
 * into getTableName, getPrimaryKeyName, getObjectFromCursor and putIntoContentValues.
 */
public class TicketMetaPeer extends SQLitePeer<BaseTicketMeta> {

    private static final String TAG = "TicketMetaPeer";

    /**
     * The meta id column is the row key that the generic delete and lookup code in the base class
     * uses.
     */
    public static final String PRIMARY_KEY = Columns.META_ID.key;
    public static final String TABLE_NAME = "ticket_meta";
    @Deprecated
    public static final String TABLE_NAME_OLD = "ticket";

    // Sort order: validity begin ASC, purchase datetime ASC, validity end ASC
    private static final String ORDER_BY_UNEXPIRED = Columns.VALIDITY_BEGIN.key + " ASC, "
            + Columns.PURCHASE_DATETIME.key + " ASC, "
            + Columns.VALIDITY_END.key + " ASC";
    // Sort order: validity begin DESC, purchase datetime DESC, validity end DESC
    private static final String ORDER_BY_EXPIRED = Columns.VALIDITY_BEGIN.key + " DESC, "
            + Columns.PURCHASE_DATETIME.key + " DESC, "
            + Columns.VALIDITY_END.key + " DESC";

    /**
     * List of all columns with their keys for the ticket_meta table.
     */
    public enum Columns {
        META_ID("meta_id"),
        PURCHASE_ID("purchase_id"),
        BACKEND_KEY("backend_key"),
        TITLE("title"),
        DESCRIPTION("description"),
        ANONYMOUS("anonymous"),
        CUSTOMER_CODE("customer_code"),
        VU_NAME("vu_name"),
        VU_ROLE("vu_role"),
        VALIDITY_BEGIN("validity_begin"),
        VALIDITY_END("validity_end"),
        DISPLAY_VALID_END("display_valid_end"),
        DISPLAY_TICKET_TEMPLATE_END("display_ticket_template_end"),
        VALID_DATETIME_STRING("valid_datetime_string"),
        HAS_TEMPLATE("has_template"),
        PURCHASE_DATETIME("purchase_datetime"),
        DISTRIBUTION_METHOD("distribution_method"),
        @Deprecated
        AZTEC_CONTENT("aztec_content"),
        @Deprecated
        PARAMETERS("parameters"),
        NEXT_ACTIONS("next_actions"),
        MASTER_TYPE("master_type"),
        PRICE("price"),
        VAT("vat"),
        CURRENCY("currency"),
        DEVICE_IDENTIFIER("device_identifier"),
        ACTIVATION("activation"),
        RETURN_TRIP_VALIDITY_BEGIN("return_trip_validity_begin"),
        RETURN_TRIP_VALIDITY_END("return_trip_validity_end");

        /**
         * The SQL column name. Each enum name is this key in upper case, and some queries
         * concatenate the constant itself rather than its key; that still matches the column
         * because SQLite compares column names without regard to case.
         */
        public String key;

        Columns(String key) {
            this.key = key;
        }
    }


    public TicketMetaPeer(DatabaseProvider databaseProvider) {

        super(databaseProvider);
    }

    /**
     * Returns up to limit unexpired tickets that have not started yet, newest purchase first. Both
     * the validity begin test and the expiry test in getUnexpiredTickets read the clock
     * separately, so the two timestamps can differ slightly.
     */
    private List<BaseTicketMeta> getFutureTickets(int limit) {

        String selection = TicketMetaPeer.Columns.VALIDITY_BEGIN + " > ?";
        String[] selectionArgs = new String[]{String.valueOf(ServiceUtils.getRealTime())};
        String order = TicketMetaPeer.Columns.PURCHASE_DATETIME + " DESC";

        return this.getUnexpiredTickets(selection, selectionArgs, String.valueOf(limit), order);
    }

    /**
     * Drains the cursor into the given list in cursor order and closes the cursor, so callers that
     * do not use try-with-resources need no close of their own.
     */
    private void getTicketListFromCursor(Cursor cursor, List<BaseTicketMeta> symbolList) {

        while (cursor.moveToNext()) {
            symbolList.add(getObjectFromCursor(cursor));
        }
        cursor.close();
    }

    /**
     * Counterpart of getFutureTickets: up to limit unexpired tickets whose validity has already
     * begun, newest purchase first; together the two split the unexpired set at the current time.
     */
    private List<BaseTicketMeta> getValidTickets(int limit) {

        String selection = TicketMetaPeer.Columns.VALIDITY_BEGIN + " <= ?";
        String[] selectionArgs = new String[]{String.valueOf(ServiceUtils.getRealTime())};
        String order = TicketMetaPeer.Columns.PURCHASE_DATETIME + " DESC";

        return this.getUnexpiredTickets(selection, selectionArgs, String.valueOf(limit), order);
    }

    @Override
    protected String getTableName() {

        return TABLE_NAME;
    }

    /**
     * Removes only rows whose anonymous flag is 0, and does so for every backend key, not just the
     * current one; anonymous rows always stay.
     */
    @Override
    public int deleteAll() {

        // Do not delete anonymous tickets
        String whereClause = Columns.ANONYMOUS.key + " = 0";

        return mDatabase.delete(TABLE_NAME, whereClause, null);
    }

    /**
     * Deletes Tickets from the database that match the current backend identifier and with one of the specified
     * purchaseIds.
     *
     * @param purchaseIds
     *         all products with one of these purchaseIds will be deleted, if they also match the current
     *         backend identifier.
     *
     * @return the number of deleted tickets.
     */
    public int deleteByPurchaseIds(List<String> purchaseIds) {

        // A null or empty list returns 0 without touching the database, which also avoids building
        // an empty IN () clause.
        if (purchaseIds != null && purchaseIds.size() > 0) {

            // The backend identifier goes first because its placeholder comes first in the clause;
            // the purchase ids follow in list order to fill the IN placeholders.
            ArrayList<String> whereArgs = new ArrayList<>(purchaseIds.size() + 1);
            whereArgs.add(BackendIdentifierFactory.INSTANCE.create().getBackendIdentifier());
            whereArgs.addAll(purchaseIds);

            StringBuilder sb = new StringBuilder();
            sb.append(Columns.BACKEND_KEY.key).append(" = ?");
            sb.append(" AND ");
            sb.append(Columns.PURCHASE_ID.key).append(" IN (");
            // The placeholder count equals the number of purchase ids, so placeholders and
            // whereArgs line up one to one.
            SQLiteUtils.appendPlaceholderList(sb, purchaseIds.size());
            sb.append(")");

            return mDatabase.delete(TABLE_NAME, sb.toString(), whereArgs.toArray(new String[whereArgs.size()]));
        }

        return 0;
    }

    /**
     * Only rows of the current backend are returned, and only the purchase id column is fetched;
     * duplicates are kept if several rows share a purchase id.
     */
    public List<String> getAllPurchaseIds() {

        List<String> purchaseIdList = new ArrayList<>();

        String selection = Columns.BACKEND_KEY.key + " = ?";
        String[] selectionArgs = new String[]{BackendIdentifierFactory.INSTANCE.create().getBackendIdentifier()};
        String[] columns = new String[]{Columns.PURCHASE_ID.key};

        Cursor cursor = mDatabase.query(TABLE_NAME, columns, selection, selectionArgs, null, null, null);
        while (cursor.moveToNext()) {
            String purchaseId = cursor.getString(cursor.getColumnIndex(Columns.PURCHASE_ID.key));
            purchaseIdList.add(purchaseId);
        }
        cursor.close();

        return purchaseIdList;
    }

    /**
     * Returns every ticket of the current backend regardless of expiry, latest validity begin
     * first, ties broken by latest purchase time.
     */
    public List<BaseTicketMeta> getAllTickets() {

        List<BaseTicketMeta> ticketList = new ArrayList<>();

        String selection = Columns.BACKEND_KEY.key + " = ?";
        String[] selectionArgs = new String[]{BackendIdentifierFactory.INSTANCE.create().getBackendIdentifier()};
        String order = Columns.VALIDITY_BEGIN.key + " DESC, " + Columns.PURCHASE_DATETIME + " DESC";

        Cursor cursor = mDatabase.query(TABLE_NAME, null, selection, selectionArgs, null, null, order);
        getTicketListFromCursor(cursor, ticketList);
        return ticketList;
    }

    /**
     * Same rows as getAllTickets, ordered only by purchase time, newest first.
     */
    public List<BaseTicketMeta> getAllTicketsSortByPurchaseDateTime() {

        List<BaseTicketMeta> ticketList = new ArrayList<>();

        String selection = Columns.BACKEND_KEY.key + " = ?";
        String[] selectionArgs = new String[]{BackendIdentifierFactory.INSTANCE.create().getBackendIdentifier()};
        String order = Columns.PURCHASE_DATETIME + " DESC";

        Cursor cursor = mDatabase.query(TABLE_NAME, null, selection, selectionArgs, null, null, order);
        getTicketListFromCursor(cursor, ticketList);

        return ticketList;
    }

    public List<BaseTicketMeta> getAnonymousTickets() {

        List<BaseTicketMeta> metaList = new ArrayList<>();

        // The bare anonymous column acts as a boolean condition in SQLite: rows with a nonzero
        // value match, so tickets stored with 1 are included and those stored with 0 are not.
        String selection = Columns.BACKEND_KEY.key + " = ? AND " + Columns.ANONYMOUS.key;
        String[] selectionArgs = new String[]{BackendIdentifierFactory.INSTANCE.create().getBackendIdentifier()};

        Cursor cursor = mDatabase.query(TABLE_NAME, null, selection, selectionArgs, null, null, null);
        getTicketListFromCursor(cursor, metaList);
        return metaList;
    }

    @Override
    protected BaseTicketMeta getObjectFromCursor(Cursor cursor) {

        // Rebuilds a ticket meta from the current cursor row; the cursor must already be
        // positioned on a row, which the callers ensure with moveToNext or moveToFirst.
        BaseTicketMeta ticketMeta = new BaseTicketMeta();

        ticketMeta.setMetaId(cursor.getString(cursor.getColumnIndex(Columns.META_ID.key)));
        ticketMeta.setPurchaseId(cursor.getString(cursor.getColumnIndex(Columns.PURCHASE_ID.key)));
        ticketMeta.setBackendKey(cursor.getString(cursor.getColumnIndex(Columns.BACKEND_KEY.key)));
        ticketMeta.setTitle(cursor.getString(cursor.getColumnIndex(Columns.TITLE.key)));
        ticketMeta.setDescription(cursor.getString(cursor.getColumnIndex(Columns.DESCRIPTION.key)));
        // Booleans are stored as 1 or 0 by putIntoContentValues, so only the value 1 reads back as
        // true.
        ticketMeta.setAnonymous(cursor.getInt(cursor.getColumnIndex(Columns.ANONYMOUS.key)) == 1);
        ticketMeta.setCustomerCode(cursor.getString(cursor.getColumnIndex(Columns.CUSTOMER_CODE.key)));
        ticketMeta.setVUName(cursor.getString(cursor.getColumnIndex(Columns.VU_NAME.key)));
        ticketMeta.setVURole(cursor.getString(cursor.getColumnIndex(Columns.VU_ROLE.key)));
        ticketMeta.setValidityBegin(cursor.getLong(cursor.getColumnIndex(Columns.VALIDITY_BEGIN.key)));
        ticketMeta.setValidityEnd(cursor.getLong(cursor.getColumnIndex(Columns.VALIDITY_END.key)));
        // A NULL display end becomes -1, the same sentinel the expiry queries treat as absent
        // because it is not greater than 0.
        if (!cursor.isNull(cursor.getColumnIndex(Columns.DISPLAY_VALID_END.key))) {
            ticketMeta.setDisplayValidEnd(cursor.getLong(cursor.getColumnIndex(Columns.DISPLAY_VALID_END.key)));
        } else {
            ticketMeta.setDisplayValidEnd(-1L);
        }
        if (!cursor.isNull(cursor.getColumnIndex(Columns.DISPLAY_TICKET_TEMPLATE_END.key))) {
            long value = cursor.getLong(cursor.getColumnIndex(Columns.DISPLAY_TICKET_TEMPLATE_END.key));
            ticketMeta.setDisplayTicketTemplateEnd(value);
        } else {
            ticketMeta.setDisplayTicketTemplateEnd(-1L);
        }
        ticketMeta.setValidDatetimeString(cursor.getString(cursor.getColumnIndex(Columns.VALID_DATETIME_STRING.key)));
        ticketMeta.setDistributionMethod(cursor.getString(cursor.getColumnIndex(Columns.DISTRIBUTION_METHOD.key)));

        long purchaseDatetime = cursor.getLong(cursor.getColumnIndex(Columns.PURCHASE_DATETIME.key));
        ticketMeta.setPurchaseDatetime(purchaseDatetime);
        ticketMeta.setTemplate(cursor.getInt(cursor.getColumnIndex(Columns.HAS_TEMPLATE.key)) == 1);
        // The parameters and next actions columns hold JSON written by putIntoContentValues; Gson
        // yields null for a null column value.
        String json = cursor.getString(cursor.getColumnIndex(Columns.PARAMETERS.key));
        ticketMeta.setParameters(GsonUtils.getGson().fromJson(json, CartProduct.class));

        json = cursor.getString(cursor.getColumnIndex(Columns.NEXT_ACTIONS.key));

        // The TypeToken keeps the generic element type, so Gson builds TicketAction objects
        // instead of generic maps.
        Type ticketActionListType = new TypeToken<ArrayList<TicketAction>>() {}.getType();

        ticketMeta.setTicketActions((List) GsonUtils.getGson().fromJson(json, ticketActionListType));

        // getColumnIndex returns -1 when the cursor has no such column, so each of the following
        // fields is only set when the column is present and otherwise keeps its default.
        int idx = cursor.getColumnIndex(Columns.MASTER_TYPE.key);
        if (idx != -1) {
            ticketMeta.setMasterType(cursor.getString(idx));
        }

        idx = cursor.getColumnIndex(Columns.PRICE.key);
        if (idx != -1) {
            ticketMeta.setPriceString(cursor.getString(idx));
        }

        idx = cursor.getColumnIndex(Columns.VAT.key);
        if (idx != -1) {
            ticketMeta.setVatString(cursor.getString(idx));
        }

        idx = cursor.getColumnIndex(Columns.CURRENCY.key);
        if (idx != -1) {
            ticketMeta.setCurrency(cursor.getString(idx));
        }

        idx = cursor.getColumnIndex(Columns.DEVICE_IDENTIFIER.key);
        if (idx != -1) {
            ticketMeta.setDeviceIdentifier(cursor.getString(idx));
        }

        idx = cursor.getColumnIndex(Columns.ACTIVATION.key);
        if (idx != -1) {
            ticketMeta.setActivation(GsonUtils.getGson().fromJson(cursor.getString(idx), Activation.class));
        }

        idx = cursor.getColumnIndex(Columns.RETURN_TRIP_VALIDITY_BEGIN.key);
        if (idx != -1) {
            // -1 is the sentinel putIntoContentValues writes for a missing return trip date, so it
            // reads back as null; for example a stored 1700000000000 becomes a Date at that
            // millisecond, while -1 yields null.
            ticketMeta.setReturnTripValidityBegin(cursor.getLong(idx) != -1 ? new Date(cursor.getLong(idx)) : null);
        }

        idx = cursor.getColumnIndex(Columns.RETURN_TRIP_VALIDITY_END.key);
        if (idx != -1) {
            ticketMeta.setReturnTripValidityEnd(cursor.getLong(idx) != -1 ? new Date(cursor.getLong(idx)) : null);
        }

        return ticketMeta;
    }

    /**
     * With true, returns expired anonymous tickets of the current backend, most recently valid
     * first; with false, delegates to getExpiredTickets(), which returns expired tickets without
     * any anonymous filter.
     */
    public List<BaseTicketMeta> getExpiredTickets(boolean anonymousTicket) {

        if (anonymousTicket) {
            String anonymousAsString = anonymousTicket ? "1" : "0";
            List<BaseTicketMeta> metaList = new ArrayList<>();

            String now = String.valueOf(ServiceUtils.getRealTime());
            // The CASE picks the effective end: display_valid_end when it is not NULL and
            // positive, otherwise validity_end. A ticket is expired when that end is at or before
            // now, for example display_valid_end -1, validity_end 1000 and now 1000 gives end
            // 1000, which is not after now, so the ticket is expired.
            String selection = Columns.BACKEND_KEY.key + " = ?"
                    + " AND CASE WHEN " + Columns.DISPLAY_VALID_END.key + " IS NOT NULL"
                    + " AND " + Columns.DISPLAY_VALID_END.key + " > 0"
                    + " THEN " + Columns.DISPLAY_VALID_END.key + " ELSE " + Columns.VALIDITY_END.key + " END <= "
                    + now;
            String[] selectionArgs = new String[]{BackendIdentifierFactory.INSTANCE.create().getBackendIdentifier()};
            selection += " AND " + Columns.ANONYMOUS.key + " == ?";
            // The anonymous value is appended after the backend identifier because its placeholder
            // comes after the backend placeholder in the selection.
            selectionArgs = NextSqlitePeer.concatArgs(selectionArgs, anonymousAsString);

            try (Cursor cursor = mDatabase.query(TABLE_NAME, null, selection, selectionArgs, null, null, ORDER_BY_EXPIRED)) {
                getTicketListFromCursor(cursor, metaList);
            }
            return metaList;
        }
        return getExpiredTickets();
    }

    /**
     * Returns the latest of all validity end, display valid end and display ticket template end values.
     *
     * @return the maximum end date in the tickets database, or null if the query returns no row or no value
     */
    public Date getMaximumValidityEnd() {
        // Inner aggregates take the largest value of each column over the whole table, not only
        // the current backend, and the outer two-argument-plus MAX picks the largest of the three.
        // In SQLite a multi-argument max returns NULL when any argument is NULL, so an empty
        // table, or a column with no values at all, yields NULL and this method returns null.
        String[] columns = new String[]{
                "MAX(" +
                        "MAX(" + Columns.VALIDITY_END + "), " +
                        "MAX(" + Columns.DISPLAY_VALID_END + "), " +
                        "MAX(" + Columns.DISPLAY_TICKET_TEMPLATE_END + ")" +
                        ") AS max_validity_end"
        };
        try (Cursor cursor = mDatabase.query(
                TABLE_NAME, columns,
                null, null,
                null, null, null,
                "1"
        )) {
            // Resolving the alias index first makes a wrong alias fail loudly instead of reading
            // column -1.
            int idx = cursor.getColumnIndexOrThrow("max_validity_end");
            if (cursor.moveToFirst() && !cursor.isNull(idx)) {
                long millis = cursor.getLong(idx);
                return new Date(millis);
            }
        }

        return null;
    }

    /**
     * Fills the result with tickets already in validity first, then tops it up with
     * not-yet-started tickets. For count 5 with 3 valid tickets, up to 5 future ones are appended,
     * giving up to 8, which is then cut to the first 5, so valid tickets always come before future
     * ones.
     */
    public List<BaseTicketMeta> getNewestTickets(int count) {

        List<BaseTicketMeta> metaList = this.getValidTickets(count);

        if (metaList.size() < count) {
            List<BaseTicketMeta> futureMetas = this.getFutureTickets(count);
            metaList.addAll(futureMetas);
            if (metaList.size() > count) {
                // Ensure max count is never exceeded, sort should already be ensured
                metaList = metaList.subList(0, count);
            }
        }

        return metaList;
    }

    @Override
    protected String getPrimaryKeyName() {

        return PRIMARY_KEY;
    }

    /**
     * Returns one ticket specified through the purchaseId.
     *
     * @param purchaseId
     *         id of the ticket
     *
     * @return one specific ticket
     */
    public BaseTicketMeta getTicketById(String purchaseId) {
        // A null id is rejected up front instead of being passed as a bind argument.
        if (purchaseId == null) {
            throw new NullPointerException("purchaseId == null");
        }

        String selection = Columns.PURCHASE_ID.key + " = ? AND " + Columns.BACKEND_KEY.key + " = ?";
        String[] selectionArgs = new String[]{purchaseId, BackendIdentifierFactory.INSTANCE.create().getBackendIdentifier()};

        Cursor cursor = mDatabase.query(TABLE_NAME, null, selection, selectionArgs, null, null, null);
        BaseTicketMeta ticket = null;
        // Only the first matching row is used; if none matches the method returns null.
        if (cursor.moveToFirst()) {
            ticket = getObjectFromCursor(cursor);
        }
        cursor.close();
        return ticket;
    }

    /**
     * Gets a number of tickets specified through their purchaseIds.
     *
     * @param purchaseIds
     *         ids of the tickets
     *
     * @return a list containing all found ticket metas.
     */
    public List<BaseTicketMeta> getTicketsByIds(List<String> purchaseIds) {

        List<BaseTicketMeta> list = new ArrayList<>();

        // A null or empty id list returns an empty list without querying.
        if (purchaseIds != null && !purchaseIds.isEmpty()) {
            String selection = Columns.BACKEND_KEY.key + " = ? AND " + Columns.PURCHASE_ID.key + " IN (";

            String[] selectionArgs = new String[purchaseIds.size() + 1];
            selectionArgs[0] = BackendIdentifierFactory.INSTANCE.create().getBackendIdentifier();

            // One "?, " is appended per id and the trailing comma and space are cut off
            // afterwards; for two ids the clause ends in "IN (?, ?, ", the substring drops the
            // last two characters, and ")" closes it as "IN (?, ?)".
            StringBuilder builder = new StringBuilder(purchaseIds.size() * 3);
            int i = 1;
            for (String id : purchaseIds) {
                builder.append("?, ");
                selectionArgs[i++] = id;
            }
            selection += builder.toString();
            selection = selection.substring(0, selection.length() - 2) + ")";

            Cursor cursor = mDatabase.query(TABLE_NAME, null, selection, selectionArgs, null, null, null);
            getTicketListFromCursor(cursor, list);
        }

        return list;
    }

    /**
     * All unexpired tickets of the current backend in the default ascending order, with no limit.
     */
    public List<BaseTicketMeta> getUnexpiredTickets() {

        return this.getUnexpiredTickets(null, null, null, null);
    }

    /**
     * With true, limits the unexpired tickets to anonymous ones; with false, returns all unexpired
     * tickets without an anonymous filter.
     */
    public List<BaseTicketMeta> getUnexpiredTickets(boolean anonymousTicket) {

        if (anonymousTicket) {
            String anonymousAsString = anonymousTicket ? "1" : "0";

            String selection = Columns.ANONYMOUS.key + " == ?";
            String[] selectionArgs = new String[]{anonymousAsString};

            return getUnexpiredTickets(selection, selectionArgs, null, null);
        } else {
            return getUnexpiredTickets();
        }
    }

    /**
     * Writes the given ticket meta into a ContentValues object so that it can be stored in the database.
     *
     * @param contentValues
     *         object that should contain the new values which will represent the object.
     * @param ticketMeta
     *         object that should be represented in a database.
     */
    @Override
    protected ContentValues putIntoContentValues(ContentValues contentValues, BaseTicketMeta ticketMeta) {

        contentValues.put(Columns.META_ID.key, ticketMeta.getMetaId());
        contentValues.put(Columns.PURCHASE_ID.key, ticketMeta.getPurchaseId());
        // The backend key always comes from the current backend identifier, not from the ticket
        // object, which is what makes the stored row visible to the backend-filtered queries.
        String backendIdentifier = BackendIdentifierFactory.INSTANCE.create().getBackendIdentifier();
        contentValues.put(Columns.BACKEND_KEY.key, backendIdentifier);
        contentValues.put(Columns.TITLE.key, ticketMeta.getTitle());
        contentValues.put(Columns.DESCRIPTION.key, ticketMeta.getDescription());
        contentValues.put(Columns.ANONYMOUS.key, ticketMeta.isAnonymous() ? 1 : 0);
        contentValues.put(Columns.CUSTOMER_CODE.key, ticketMeta.getCustomerCode());
        contentValues.put(Columns.VU_NAME.key, ticketMeta.getVUName());
        contentValues.put(Columns.VU_ROLE.key, ticketMeta.getVURole());
        contentValues.put(Columns.VALIDITY_BEGIN.key, ticketMeta.getValidityBegin());
        contentValues.put(Columns.VALIDITY_END.key, ticketMeta.getValidityEnd());
        contentValues.put(Columns.DISPLAY_VALID_END.key, ticketMeta.getDisplayValidEnd());
        contentValues.put(Columns.DISPLAY_TICKET_TEMPLATE_END.key, ticketMeta.getDisplayTicketTemplateEnd());
        contentValues.put(Columns.VALID_DATETIME_STRING.key, ticketMeta.getValidDatetimeString());
        contentValues.put(Columns.DISTRIBUTION_METHOD.key, ticketMeta.getDistributionMethod());

        // A ticket without a purchase date is stored with the current time, so the purchase time
        // orderings always have a value to sort on.
        if (ticketMeta.getPurchaseDatetimeAsDate() == null) {
            contentValues.put(Columns.PURCHASE_DATETIME.key, ServiceUtils.getRealTime());
        } else {
            contentValues.put(Columns.PURCHASE_DATETIME.key, ticketMeta.getPurchaseDatetime());
        }
        contentValues.put(Columns.HAS_TEMPLATE.key, ticketMeta.hasTemplate() ? 1 : 0);

        // Nested objects are stored as JSON text, the format getObjectFromCursor parses back with
        // the same Gson instance.
        contentValues.put(Columns.PARAMETERS.key, GsonUtils.getGson().toJson(ticketMeta.getParameters()));
        contentValues.put(Columns.NEXT_ACTIONS.key, GsonUtils.getGson().toJson(ticketMeta.getTicketActions()));
        contentValues.put(Columns.MASTER_TYPE.key, ticketMeta.getMasterType());
        contentValues.put(Columns.PRICE.key, ticketMeta.getPriceString());
        contentValues.put(Columns.VAT.key, ticketMeta.getVatString());
        contentValues.put(Columns.CURRENCY.key, ticketMeta.getCurrency());
        contentValues.put(Columns.DEVICE_IDENTIFIER.key, ticketMeta.getDeviceIdentifier());
        contentValues.put(Columns.ACTIVATION.key, GsonUtils.getGson().toJson(ticketMeta.getActivation()));
        // A missing return trip date is stored as -1 because ContentValues takes a primitive here;
        // getObjectFromCursor turns -1 back into null.
        contentValues.put(Columns.RETURN_TRIP_VALIDITY_BEGIN.key,
                (ticketMeta.getReturnTripValidityBegin() != null ? ticketMeta.getReturnTripValidityBegin().getTime() : -1));
        contentValues.put(Columns.RETURN_TRIP_VALIDITY_END.key,
                (ticketMeta.getReturnTripValidityEnd() != null ? ticketMeta.getReturnTripValidityEnd().getTime() : -1));

        return contentValues;
    }

    public boolean hasAnonymousTickets() {

        String selection = Columns.BACKEND_KEY.key + " = ? AND " + Columns.ANONYMOUS.key;
        String[] selectionArgs = new String[]{BackendIdentifierFactory.INSTANCE.create().getBackendIdentifier()};
        // Only the primary key of at most one row is fetched, since the question is just whether
        // any matching row exists.
        boolean anonymousTicketsExisting = false;
        // Check if there are anonymous tickets
        try (
                Cursor cursor = mDatabase.query(
                        TABLE_NAME, new String[]{PRIMARY_KEY},
                        selection, selectionArgs,
                        null, null, null,
                        "1")
        ) {
            if (cursor.moveToFirst()) {
                anonymousTicketsExisting = true;
            }
        }

        return anonymousTicketsExisting;
    }

    /**
     * Anonymous tickets are never deleted through this method and report 0 deleted rows; a null
     * argument goes on to the base class unchanged.
     */
    @Override
    public int delete(BaseTicketMeta BaseTicketMeta) {
        // Do not delete anonymous tickets
        if (BaseTicketMeta != null && BaseTicketMeta.isAnonymous()) {
            return 0;
        }
        return super.delete(BaseTicketMeta);
    }

    /**
     * Shared query behind every unexpired listing: always filters on the current backend and on an
     * effective end after now, then ANDs any custom selection on. Custom arguments are appended
     * after the backend identifier so they match the placeholder order. A null order falls back to
     * ORDER_BY_UNEXPIRED, and a null limit means no limit.
     */
    public List<BaseTicketMeta> getUnexpiredTickets(String customSelection, String[] customSelectionArgs, String limit, String orderBy) {

        List<BaseTicketMeta> metaList = new ArrayList<>();

        String now = String.valueOf(ServiceUtils.getRealTime());
        String selection = Columns.BACKEND_KEY.key + " = ?"
                + " AND CASE WHEN " + Columns.DISPLAY_VALID_END.key + " IS NOT NULL"
                + " AND " + Columns.DISPLAY_VALID_END.key + " > 0"
                + " THEN " + Columns.DISPLAY_VALID_END.key + " ELSE " + Columns.VALIDITY_END.key + " END > " + now;
        String[] selectionArgs = new String[]{BackendIdentifierFactory.INSTANCE.create().getBackendIdentifier()};
        // An empty or null custom selection adds no condition, and its arguments are then ignored.
        if (customSelection != null && !customSelection.isEmpty()) {
            selection = selection + " AND " + customSelection;
            selectionArgs = NextSqlitePeer.concatArgs(selectionArgs, customSelectionArgs);
        }
        if (orderBy == null) {
            orderBy = ORDER_BY_UNEXPIRED;
        }
        try (Cursor cursor = mDatabase.query(TABLE_NAME, null, selection, selectionArgs, null, null, orderBy, limit)) {
            getTicketListFromCursor(cursor, metaList);
        }
        return metaList;
    }

    /**
     * Returns all expired tickets of the current backend, anonymous or not, using the same
     * effective end rule as the unexpired query but with at or before now, most recently valid
     * first.
     */
    public List<BaseTicketMeta> getExpiredTickets() {
        List<BaseTicketMeta> metaList = new ArrayList<>();
        String now = String.valueOf(ServiceUtils.getRealTime());
        String selection = Columns.BACKEND_KEY.key + " = ?"
                + " AND CASE WHEN " + Columns.DISPLAY_VALID_END.key + " IS NOT NULL"
                + " AND " + Columns.DISPLAY_VALID_END.key + " > 0"
                + " THEN " + Columns.DISPLAY_VALID_END.key + " ELSE " + Columns.VALIDITY_END.key + " END <= "
                + now;
        String[] selectionArgs = new String[]{BackendIdentifierFactory.INSTANCE.create().getBackendIdentifier()};
        try (Cursor cursor = mDatabase.query(TABLE_NAME, null, selection, selectionArgs, null, null, ORDER_BY_EXPIRED)) {
            getTicketListFromCursor(cursor, metaList);
        }
        return metaList;
    }
}
