/*
 * Maps TicketUser objects to rows of the ticketuser table for a generic SQLite peer base class,
 * and keeps rows apart per backend. Writes stamp each row with the active backend's key, and reads
 * add a matching backend_key condition. Primary keys go straight into the SQL as numeric ids, so
 * the key hooks return no bind arguments. Besides these base-class hooks, it offers a lookup by id
 * and a match search over first name, last name and birthday.
 */
package de.rendavia.mticket.peer.ticketuser;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import androidx.annotation.NonNull;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.model.ticketuser.TicketUser;
import de.rendavia.mticket.peer.NextSqlitePeer;

import java.util.HashMap;
import java.util.List;

public class TicketUserPeer extends NextSqlitePeer<TicketUser> {

    private static final String TAG = "TicketUserPeer";
    public static final String TABLE_NAME = "ticketuser";
    public static final String COLUMN_ID = "_ID";
    public static final String COLUMN_DATA = "data";
    public static final String COLUMN_ICON = "icon";
    public static final String COLUMN_FIRST_NAME = "first_name";
    public static final String COLUMN_LAST_NAME = "last_name";
    public static final String COLUMN_BIRTHDAY = "birthday";
    public static final String COLUMN_BACKEND_KEY = "backend_key";

    /**
     * Keys that findMatch compares; a key that is absent from the searched user's data is not
     * compared at all.
     */
    private static final String[] MATCH_FIELDS = new String[]{COLUMN_FIRST_NAME, COLUMN_LAST_NAME, COLUMN_BIRTHDAY};
    /**
     * Columns read back into each TicketUser; backend_key is left out because it is only used to
     * filter rows.
     */
    private static final String[] COLS_ALL =  { COLUMN_ID, COLUMN_FIRST_NAME, COLUMN_LAST_NAME, COLUMN_BIRTHDAY, COLUMN_DATA, COLUMN_ICON };

    public TicketUserPeer(Context context, DatabaseProvider dbp) {
        super(context, dbp);
    }

    @NonNull
    @Override
    protected String getTableName() {
        return TABLE_NAME;
    }

    @NonNull
    @Override
    protected String getPrimaryKeyColumn() {
        return COLUMN_ID;
    }

    @Override
    protected String[] appendConstraints(@NonNull StringBuilder sb) {
        // The returned array binds the '?' to the active backend's key, read at each call, so
        // switching backends changes which rows later queries see.
        appendAnd(sb).append(COLUMN_BACKEND_KEY).append(" = ?");
        return new String[]{ BackendManager.getActiveBackend().getKey() };
    }

    @Override
    protected void addConstraints(@NonNull ContentValues values) {
        values.put(COLUMN_BACKEND_KEY, BackendManager.getActiveBackend().getKey());
    }

    @Override
    protected String[] appendPrimaryKeyValue(@NonNull StringBuilder sb, @NonNull TicketUser item) {
        // The numeric id is appended as a literal, so no bind arguments are returned.
        sb.append(item.getId());
        return null;
    }

    @Override
    protected String[] appendPrimaryKeyList(@NonNull StringBuilder sb, @NonNull List<TicketUser> items) {
        // Builds a comma-separated id list such as 3,7,9; the trailing comma is cut afterwards,
        // which assumes at least one item was appended.
        for (TicketUser user : items) {
            sb.append(user.getId()).append(",");
        }
        sb.setLength(sb.length() - 1);
        return null;
    }

    @NonNull
    @Override
    protected String[] getAllColumns() {
        return COLS_ALL;
    }

    @Override
    protected TicketUser createItem(Cursor cursor) {
        return TicketUser.fromCursor(cursor);
    }

    @Override
    protected void addItemValues(ContentValues values, TicketUser item) {
        item.putInto(values);
    }

    /**
     * loads a single TicketUser identified by the ID
     * @param id the TicketUser ID
     */
    public TicketUser queryById(final long id) {
        // Queries the table directly with only the id in the selection, so no backend_key
        // condition is added; returns null when no row has that id.
        try (Cursor cursor = getDatabaseProvider().getReadableDatabase().query(
                TABLE_NAME, COLS_ALL, COLUMN_ID + " = " + id, null, null, null, null)) {
            if (cursor.moveToFirst()) {
                return createItem(cursor);
            }
        }
        return null;
    }

    /**
     * searches for a matching TicketUser via the common attributes (name and birthday)
     * @return the first matching TicketUser or null
     */
    public TicketUser findMatch(TicketUser ticketUser) {
        final HashMap<String, String> ticketUserData = ticketUser.getData();

        if (ticketUserData == null || ticketUserData.size() == 0) {
            return null;
        }

        // Returns the first stored user whose data equals the given user's on every match field
        // the given user has; a missing field acts as a wildcard. Example: given first_name A and
        // birthday B with no last_name, a stored user A, C, B matches.
        for (TicketUser user : queryAll(null, true, null)) {
            final HashMap<String, String> userData = user.getData();

            boolean equal = true;
            for (String key : MATCH_FIELDS) {
                final String fieldValue = ticketUserData.get(key);
                if (fieldValue != null && !fieldValue.equals(userData.get(key))) {
                    equal = false;
                    break;
                }
            }

            if (equal) {
                return user;
            }
        }

        return null;
    }

}
