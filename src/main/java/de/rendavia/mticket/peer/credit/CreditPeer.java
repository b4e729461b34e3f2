/*
 * Keeps the credit list of one backend in the credit table: every query and delete is narrowed by
 * backend = ? with the key given at construction, and every insert stamps that key into the
 * backend column. Rows are keyed by credit id, so inserting an existing id replaces its row.
 * replaceList swaps the backend's whole list by deleting its rows and inserting the new ones in
 * one transaction.
 */
package de.rendavia.mticket.peer.credit;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.model.credit.CreditInfo;
import de.rendavia.mticket.model.product.ProductIdentifier;
import de.rendavia.mticket.peer.NextSqlitePeer;

import java.util.List;

/**
 * Stores the customer's credits of one backend, keyed by credit id.
 */
public class CreditPeer extends NextSqlitePeer<CreditInfo> {

    public static final String TABLE_NAME = "credit";
    public static final String COLUMN_ID = "_ID";
    public static final String COLUMN_BACKEND = "backend";
    public static final String COLUMN_PRODUCT_IDENTIFIER = "product_identifier";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_CREDIT_TEXT = "credit_text";
    public static final String COLUMN_DESC = "desc";

    /**
     * The backend column is left out, so reads never return it; it is only written through
     * addConstraints and matched through appendConstraints.
     */
    private static final String[] COLS_ALL = {COLUMN_ID, COLUMN_PRODUCT_IDENTIFIER, COLUMN_NAME, COLUMN_CREDIT_TEXT,
            COLUMN_DESC};

    private final String mBackend;

    public CreditPeer(Context context, DatabaseProvider databaseProvider, String backend) {
        super(context, databaseProvider);
        mBackend = backend;
    }

    /**
     * Deletes the given credits; with excludeCreditImportIds set, deletes all other credits of the
     * backend instead.
     */
    public void deleteAll(List<CreditInfo> creditInfoList, boolean excludeCreditImportIds) {
        if (!excludeCreditImportIds) {
            deleteAll(creditInfoList);
            return;
        }
        // With a null or empty list no NOT IN clause is added, so the WHERE is just backend = ?
        // and every credit of the backend is deleted. Example: ids 3 and 7 give _ID NOT IN (?,?)
        // AND backend = ? with args 3, 7 and the backend key.
        StringBuilder where = new StringBuilder();
        String[] args = null;
        if (creditInfoList != null && !creditInfoList.isEmpty()) {
            where.append(COLUMN_ID).append(" NOT IN (");
            args = appendPrimaryKeyList(where, creditInfoList);
            where.append(')');
        }
        args = concatArgs(args, appendConstraints(where));
        getDatabaseProvider().getWritableDatabase().delete(TABLE_NAME, where.toString(), args);
    }

    /**
     * Replaces all credits of the backend with the given ones in one transaction.
     */
    public void replaceList(List<CreditInfo> creditInfos) {
        SQLiteDatabase db = getDatabaseProvider().getWritableDatabase();
        db.beginTransaction();
        try {
            // Null with exclude clears all credits of this backend first; if anything throws
            // before setTransactionSuccessful, endTransaction rolls the delete back and the old
            // list remains. insertAll opens a nested transaction on the same database, which
            // commits only with this outer one.
            deleteAll(null, true);
            if (creditInfos != null) {
                insertAll(creditInfos);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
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

    @Override
    protected CreditInfo createItem(Cursor cursor) {
        // A null identifier column stays null instead of being handed to Gson.
        String identifier = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_PRODUCT_IDENTIFIER));
        return new CreditInfo(
                cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_ID)),
                identifier != null ? GsonUtils.getGson().fromJson(identifier, ProductIdentifier.class) : null,
                cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_NAME)),
                cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_DESC)),
                cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_CREDIT_TEXT)));
    }

    @Override
    protected void addItemValues(ContentValues values, CreditInfo item) {
        values.put(COLUMN_ID, item.getId());
        values.put(COLUMN_PRODUCT_IDENTIFIER, item.getProductIdentifier() != null
                ? item.getProductIdentifier().getSerializedJsonString() : null);
        values.put(COLUMN_NAME, item.getName());
        values.put(COLUMN_CREDIT_TEXT, item.getCreditText());
        values.put(COLUMN_DESC, item.getDescription());
    }

    @Override
    protected void addConstraints(ContentValues values) {
        values.put(COLUMN_BACKEND, mBackend);
    }

    @Override
    protected String[] appendConstraints(StringBuilder where) {
        // appendAnd adds AND only when a condition precedes; for example, deleting id 42 gives _ID
        // = ? AND backend = ? with args 42 and the backend key.
        appendAnd(where).append(COLUMN_BACKEND).append(" = ?");
        return new String[]{mBackend};
    }

    @Override
    protected String[] appendPrimaryKeyValue(StringBuilder sb, CreditInfo item) {
        sb.append('?');
        return new String[]{String.valueOf(item.getId())};
    }

    @Override
    protected String[] appendPrimaryKeyList(StringBuilder sb, List<CreditInfo> items) {
        String[] ids = new String[items.size()];
        for (int i = 0; i < ids.length; i++) {
            // Example: three credits give ?,?,? and their ids as args in the same order.
            sb.append(i == 0 ? "?" : ",?");
            ids[i] = String.valueOf(items.get(i).getId());
        }
        return ids;
    }
}
