/*
 * Reads and writes basic-auth credential rows for the SQLitePeer base, which uses the table name,
 * key name and content-values hook here. There are two lookups, one by a URL's protocol, port and
 * host and one by host and realm. Both share one query helper that turns every matching row into
 * an entry. Username and password are stored as given in their columns.
 */
package de.rendavia.mticket.peer.manifest;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.database.SQLitePeer;
import de.rendavia.mticket.model.manifest.SimpleHtaccessStorageEntry;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Stores the basic-auth credentials of the manifest, found by protocol, port and host or by host
 * and realm.
 */
public class HtaccessStoragePeer extends SQLitePeer<SimpleHtaccessStorageEntry> {

    public static final String TABLE_NAME = "htaccess_storage";

    public static final String PRIMARY_KEY = "htaccess_storage_id";

    public enum Columns {
        PROTOCOL("protocol"),
        PORT("port"),
        HOST("host"),
        REALM("realm"),
        USERNAME("username"),
        PASSWORD("password");

        public String key;

        Columns(String key) {
            this.key = key;
        }
    }

    /**
     * The context is not kept; only the database provider reaches the base class.
     */
    public HtaccessStoragePeer(Context context, DatabaseProvider databaseProvider) {
        super(databaseProvider);
    }

    /**
     * The entries for the URL's protocol, port (its default port when none is given) and host.
     */
    public List<SimpleHtaccessStorageEntry> getHtaccessStoreageEntries(URL url) {
        // For an https URL with no port, getPort gives -1 and getDefaultPort gives 443, so the row
        // must hold 443. The port goes in as text because selection arguments are strings.
        int port = url.getPort() == -1 ? url.getDefaultPort() : url.getPort();
        return query(Columns.PROTOCOL.key + " = ? AND " + Columns.PORT.key + " = ? AND " + Columns.HOST.key + " = ?",
                new String[]{url.getProtocol(), String.valueOf(port), url.getHost()});
    }

    public List<SimpleHtaccessStorageEntry> getHtaccessStorageEntries(String host, String realm) {
        // Protocol and port play no part here, so entries for the same host and realm on different
        // ports all match.
        return query(Columns.HOST.key + " = ? AND " + Columns.REALM.key + " = ?", new String[]{host, realm});
    }

    private List<SimpleHtaccessStorageEntry> query(String where, String[] args) {
        List<SimpleHtaccessStorageEntry> entries = new ArrayList<>();
        // A null column list selects every column. Try-with-resources closes the cursor even when
        // reading a row throws, and no match yields an empty list.
        try (Cursor cursor = mDatabase.query(TABLE_NAME, null, where, args, null, null, null)) {
            while (cursor.moveToNext()) {
                entries.add(getObjectFromCursor(cursor));
            }
        }
        return entries;
    }

    @Override
    protected SimpleHtaccessStorageEntry getObjectFromCursor(Cursor cursor) {
        SimpleHtaccessStorageEntry entry = new SimpleHtaccessStorageEntry();
        entry.setProtocol(cursor.getString(cursor.getColumnIndexOrThrow(Columns.PROTOCOL.key)));
        entry.setPort(cursor.getInt(cursor.getColumnIndexOrThrow(Columns.PORT.key)));
        entry.setHost(cursor.getString(cursor.getColumnIndexOrThrow(Columns.HOST.key)));
        entry.setRealm(cursor.getString(cursor.getColumnIndexOrThrow(Columns.REALM.key)));
        entry.setUsername(cursor.getString(cursor.getColumnIndexOrThrow(Columns.USERNAME.key)));
        entry.setPassword(cursor.getString(cursor.getColumnIndexOrThrow(Columns.PASSWORD.key)));
        return entry;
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
    protected ContentValues putIntoContentValues(ContentValues contentValues, SimpleHtaccessStorageEntry entry) {
        contentValues.put(Columns.PROTOCOL.key, entry.getProtocol());
        // Every column is filled from the entry, so a null field is stored as NULL.
        contentValues.put(Columns.PORT.key, entry.getPort());
        contentValues.put(Columns.HOST.key, entry.getHost());
        contentValues.put(Columns.REALM.key, entry.getRealm());
        contentValues.put(Columns.USERNAME.key, entry.getUsername());
        contentValues.put(Columns.PASSWORD.key, entry.getPassword());
        return contentValues;
    }
}
