/*
 * Maps Resource2 items to rows of the resource table, scoped to one backend key, and keeps one
 * stored hash per backend in the resource_hash table. The base class builds its statements through
 * the overridden hooks. addConstraints puts the backend into the written values, appendConstraints
 * adds a backend filter to queries, and the identifier serves as the primary key. A resource's
 * content is a file under the app files directory in a "tick" folder, addressed by the resource's
 * hash. queryResourcePathByKey turns an identifier into that path and openResourceByKey opens it.
 * With a null backend, addConstraints throws, so only queries work.
 */
package de.rendavia.mticket.peer.resource;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

import app.core.FileUtils;
import app.core.Resource2;

import de.rendavia.mticket.ConcatUtils;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.peer.NextSqlitePeer;
import de.rendavia.mticket.peer.SQLiteUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.List;

/**
 * Peer to access the stored resources and their hashes.
 */
public class ResourcePeer extends NextSqlitePeer<Resource2> {
    public static final String TABLE_NAME = "resource";
    public static final String TABLE_NAME_HASH = "resource_hash";
    /**
     * Folder name under Context.getFilesDir() that holds the resource files; see getResourceRoot.
     */
    public static final String PATH_PREFIX = "tick";
    public static final String COLUMN_IDENTIFIER = "identifier";
    public static final String COLUMN_HASH = "hash";
    public static final String COLUMN_MIMETYPE = "mimetype";
    public static final String COLUMN_SIZE = "size";
    public static final String COLUMN_URL = "url";
    public static final String COLUMN_BACKEND = "backend";

    /**
     * Columns read back into a Resource2 by createItem. The backend column is absent because it is
     * written by addConstraints, not taken from the item.
     */
    private static final String[] COLS_ALL = new String[]{
            COLUMN_IDENTIFIER,
            COLUMN_HASH,
            COLUMN_MIMETYPE,
            COLUMN_SIZE,
            COLUMN_URL
    };

    private static final String TAG = "ResourcePeer";
    /**
     * Backend key this peer is scoped to. When it is null, appendConstraints adds no backend
     * filter, so queries span all backends, and addConstraints rejects writes.
     */
    private String mBackend;

    /**
     * Uses the shared DatabaseProvider instance for the given context.
     */
    public ResourcePeer(final Context context, final String backend) {
        this(context, DatabaseProvider.getInstance(context), backend);
    }

    /**
     * For a files directory F this yields F followed by File.separator and "tick". The result is
     * the root passed to FileUtils.getBlobPath.
     */
    public static String getResourceRoot(final Context context) {
        return ConcatUtils.concat(new StringBuilder().append(context.getFilesDir()), File.separator, PATH_PREFIX);
    }

    /**
     * Adds the backend column to every set of values this hook receives, so stored rows belong to
     * this peer's backend. With no backend it throws instead.
     */
    @Override
    protected void addConstraints(final ContentValues stmt) {
        if (mBackend != null) {
            stmt.put(COLUMN_BACKEND, mBackend);
            return;
        }
        throw new UnsupportedOperationException("Only queries allowed when backend == null");
    }

    /**
     * Returns the bound argument for the appended "backend = ?" condition. Returning null tells
     * the caller that nothing was appended and no argument is needed.
     */
    @Override
    protected String[] appendConstraints(final StringBuilder stmt) {
        if (mBackend == null) {
            return null;
        }
        appendAnd(stmt).append(COLUMN_BACKEND).append(" = ?");
        return new String[]{mBackend};
    }

    @Override
    protected String[] appendPrimaryKeyList(@NonNull final StringBuilder stmt, @NonNull final List<Resource2> keyObjects) {
        final int length = keyObjects.size();
        final String[] args = new String[length];
        SQLiteUtils.appendPlaceholderList(stmt, length);
        for (int i = 0; i < length; i++) {
            args[i] = keyObjects.get(i).getIdentifier();
        }
        return args;
    }

    @Override
    @NonNull
    protected String[] getAllColumns() {
        return COLS_ALL;
    }

    /**
     * Query the previously stored resource hash.
     *
     * @return Hash or null
     * @see #setResourceHash(String)
     */
    public String getResourceHash() {
        // Delegates to getResourceHash(String) with this peer's backend and throws when none is
        // set.
        if (mBackend == null) {
            throw new UnsupportedOperationException("Backend is not set");
        }
        return getResourceHash(mBackend);
    }

    @Override
    @NonNull
    protected String getPrimaryKeyColumn() {
        return COLUMN_IDENTIFIER;
    }

    @Override
    @NonNull
    protected String getTableName() {
        return TABLE_NAME;
    }

    /**
     * @param identifier resource identifier
     * @return An {@link InputStream} or null
     */
    public InputStream openResourceByKey(final String identifier) {
        // Returns null when no row matches or when the file at the derived path does not exist.
        // The caller owns the returned stream and must close it.
        final String file = queryResourcePathByKey(identifier);
        if (file == null) {
            return null;
        }
        try {
            return new FileInputStream(new File(file));
        } catch (FileNotFoundException e) {
            LogCat.stackTrace(TAG, "openResourceByKey", e);
            return null;
        }
    }

    public String queryResourcePathByKey(final String identifier) {
        final SQLiteDatabase database = getDatabaseProvider().getWritableDatabase();
        // Filters by BackendManager's active backend rather than mBackend, so this lookup also
        // works on a peer created with a null backend.
        final String[] params = new String[]{identifier, BackendManager.getActiveBackend().getKey()};
        try (Cursor c = database.query(getTableName(),
                new String[]{COLUMN_HASH},
                COLUMN_IDENTIFIER + " = ? AND " + COLUMN_BACKEND + " = ?",
                params, null, null, null, null)) {
            // Only the first matching row is used. The path is built from the stored hash and is
            // returned even if no file exists there yet.
            if (c.moveToFirst()) {
                final String hash = c.getString(0);
                return FileUtils.getBlobPath(getResourceRoot(getContext()), hash);
            }
        }
        return null;
    }

    /**
     * Store the received resource hash.
     *
     * @param hash The current hash of the resources
     */
    public void setResourceHash(final String hash) {
        // Stores the hash under this peer's backend and throws when no backend is set.
        if (mBackend == null) {
            throw new UnsupportedOperationException("Backend is not set");
        }
        setResourceHash(mBackend, hash);
    }

    /**
     * The backend may be null, which makes the peer query-only.
     */
    public ResourcePeer(final Context context,
                        final DatabaseProvider databaseProvider,
                        final String backend) {
        super(context, databaseProvider);
        mBackend = backend;
    }

    /**
     * Writes the item's own fields. The backend column is added separately by addConstraints.
     */
    @Override
    protected void addItemValues(final ContentValues stmt, final Resource2 item) {
        stmt.put(COLUMN_IDENTIFIER, item.getIdentifier());
        stmt.put(COLUMN_HASH, item.getHash());
        stmt.put(COLUMN_MIMETYPE, item.getMimeType());
        stmt.put(COLUMN_SIZE, item.getSize());
        stmt.put(COLUMN_URL, item.getUrl());
    }

    @Override
    protected String[] appendPrimaryKeyValue(final StringBuilder stmt, final Resource2 keyObject) {
        stmt.append("?");
        return new String[]{keyObject.getIdentifier()};
    }

    @Override
    protected Resource2 createItem(final Cursor cursor) {
        // Reads the columns of COLS_ALL by name, so column order in the cursor does not matter.
        // Size is read as an int, and the last constructor argument is always null.
        return new Resource2(
                cursor.getInt(cursor.getColumnIndex(COLUMN_SIZE)),
                cursor.getString(cursor.getColumnIndex(COLUMN_IDENTIFIER)),
                cursor.getString(cursor.getColumnIndex(COLUMN_HASH)),
                cursor.getString(cursor.getColumnIndex(COLUMN_MIMETYPE)),
                cursor.getString(cursor.getColumnIndex(COLUMN_URL)),
                null
        );
    }

    /**
     * Works for any backend regardless of mBackend. Returns null when no hash row exists for that
     * backend.
     */
    public String getResourceHash(final String backend) {
        final SQLiteDatabase db = getDatabaseProvider().getReadableDatabase();
        final String[] params = new String[]{backend};
        try (Cursor c = db.query(TABLE_NAME_HASH,
                new String[]{COLUMN_HASH},
                COLUMN_BACKEND + " = ?",
                params, null, null, null, null)) {
            if (c.moveToFirst()) {
                return c.getString(0);
            }
        }
        return null;
    }

    /**
     * INSERT OR REPLACE replaces an existing row when the insert hits a uniqueness constraint.
     * Backend and hash are bound as arguments, not spliced into the SQL.
     */
    public void setResourceHash(final String backend, final String hash) {
        final SQLiteDatabase db = getDatabaseProvider().getWritableDatabase();
        final String query = "INSERT OR REPLACE INTO " + TABLE_NAME_HASH + " (" + COLUMN_BACKEND
                + ", " + COLUMN_HASH + ") VALUES (?, ?);";
        db.execSQL(query, new String[]{backend, hash});
    }
}
