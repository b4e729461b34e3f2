/*
 * Stores and loads journey options documents through Room. insert() writes an entity with the
 * insertion adapter inside a transaction, and INSERT OR REPLACE overwrites a row whose key already
 * exists. find() binds the document type, the language and an optional timestamp into one query,
 * then rebuilds an entity from the first row returned.
 */
package app.core;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.time.Instant;

/**
 * Room implementation of JourneyOptionsDocumentDao over the journeyoptions_document table (one row
 * per document type and language; timestamp in epoch millis).
 */
public final class JourneyOptionsDocumentDao_Impl implements JourneyOptionsDocumentDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<JourneyOptionsDocumentEntity> __insertionAdapter;

    public JourneyOptionsDocumentDao_Impl(RoomDatabase db) {
        this.__db = db;
        this.__insertionAdapter = new EntityInsertionAdapter<JourneyOptionsDocumentEntity>(db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `journeyoptions_document` (`documentType`,`language`,`timestamp`,`optionsDocumentDto`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, JourneyOptionsDocumentEntity entity) {
                statement.bindString(1, entity.documentType);
                statement.bindString(2, entity.language);
                // The entity's timestamp must be set, since a null throws here.
                statement.bindLong(3, entity.timestamp.toEpochMilli());
                statement.bindString(4, entity.optionsDocumentDto);
            }
        };
    }

    @Override
    public void insert(JourneyOptionsDocumentEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapter.insert(entity);
            // The transaction is marked successful only after the insert returns; if the insert
            // throws, endTransaction rolls the write back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public JourneyOptionsDocumentEntity find(String documentType, String language, Instant timestamp) {
        // The timestamp fills both the third and the fourth placeholder. When it is null, `? IS
        // NULL` is true and rows of any age match; otherwise only rows at or after it match. For
        // example, a limit of 1000 ms keeps a row stored at 1500 and skips one stored at 900.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `journeyoptions_document` WHERE `documentType` = ? AND `language` = ? AND (? IS NULL OR `timestamp` >= ?)", 4);
        query.bindString(1, documentType);
        query.bindString(2, language);
        if (timestamp == null) {
            query.bindNull(3);
            query.bindNull(4);
        } else {
            query.bindLong(3, timestamp.toEpochMilli());
            query.bindLong(4, timestamp.toEpochMilli());
        }
        __db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            // When no row matches, the method returns null, which callers must handle.
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new JourneyOptionsDocumentEntity(
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "documentType")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "language")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "optionsDocumentDto")),
                    Instant.ofEpochMilli(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "timestamp"))));
        } finally {
            // Runs on both return and exception: it closes the cursor and hands the query back to
            // Room's pool.
            cursor.close();
            query.release();
        }
    }
}
