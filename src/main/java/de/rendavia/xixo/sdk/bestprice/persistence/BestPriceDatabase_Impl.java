/*
 * Room database implementation for two ticket tables: metadata keyed by user and ticket, and
 * content rows that reference a metadata row and are deleted with it. createOpenHelper builds a
 * version-1 delegate that creates, drops, opens and validates this schema, then hands it to the
 * configured SQLite helper factory. Each lifecycle step does its own work and then notifies the
 * registered RoomDatabase callbacks. clearAllTables empties both tables in one transaction, and
 * ticketDao lazily builds one DAO shared by all callers.
 */
package de.rendavia.xixo.sdk.bestprice.persistence;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.InvalidationTracker;
import androidx.room.migration.AutoMigrationSpec;
import app.core.RemoteEventSync;
import androidx.room.RoomDatabase;
import app.core.TicketDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BestPriceDatabase_Impl extends BestPriceDatabase {

    public static final int VERSION;

    public volatile TicketDao ticketDaoInstance;

    static {
        VERSION = 0;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Tracks changes on both tables for observers; the empty maps mean there are no shadow
        // tables and no views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "ticket_metadata", "ticket_content");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The two strings after the delegate are the identity and legacy hashes. The identity hash
        // equals the one written to room_master_table in createAllTables, and Room rejects a file
        // whose stored hash differs.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase saveEvent) {
                // Runs for a new file or after a destructive recreate. The composite key (userId,
                // ticketId) lets the same ticket id appear once per user.
                saveEvent.execSQL("CREATE TABLE IF NOT EXISTS `ticket_metadata` (`userId` TEXT NOT NULL, `ticketId` TEXT NOT NULL, `ticketName` TEXT NOT NULL, `startName` TEXT NOT NULL, `destinationName` TEXT NOT NULL, `validFrom` INTEGER NOT NULL, `validUntil` INTEGER NOT NULL, `zones` TEXT NOT NULL, `hasDownloadFailed` INTEGER NOT NULL, PRIMARY KEY(`userId`, `ticketId`))");
                // ON DELETE CASCADE removes a ticket's content row when its metadata row is
                // deleted, but only while foreign keys are enabled, as onOpen does.
                saveEvent.execSQL("CREATE TABLE IF NOT EXISTS `ticket_content` (`userId` TEXT NOT NULL, `ticketId` TEXT NOT NULL, `ticketData` TEXT NOT NULL, PRIMARY KEY(`userId`, `ticketId`), FOREIGN KEY(`userId`, `ticketId`) REFERENCES `ticket_metadata`(`userId`, `ticketId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                saveEvent.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                saveEvent.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'eba7c7860790cb25ee4d6598d58ca88e')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase saveEvent) {
                // Drops only the two entity tables and leaves room_master_table, then tells each
                // callback that a destructive migration happened.
                saveEvent.execSQL("DROP TABLE IF EXISTS `ticket_metadata`");
                saveEvent.execSQL("DROP TABLE IF EXISTS `ticket_content`");
                int i = BestPriceDatabase_Impl.VERSION;
                List list = BestPriceDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator<RoomDatabase.Callback> it = list.iterator();
                    while (it.hasNext()) {
                        it.next().onDestructiveMigration(saveEvent);
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase saveEvent) {
                int i = BestPriceDatabase_Impl.VERSION;
                List list = BestPriceDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator<RoomDatabase.Callback> it = list.iterator();
                    while (it.hasNext()) {
                        it.next().onCreate(saveEvent);
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase saveEvent) {
                int i = BestPriceDatabase_Impl.VERSION;
                RoomDatabase roomDatabase = BestPriceDatabase_Impl.this;
                // Publishes the opened connection as this database's own before the rest of the
                // setup and the callbacks run.
                BestPriceDatabase_Impl.this.mDatabase = saveEvent;
                // SQLite leaves foreign keys off on each new connection; without this, the cascade
                // from ticket_metadata to ticket_content would not fire.
                saveEvent.execSQL("PRAGMA foreign_keys = ON");
                BestPriceDatabase_Impl.this.internalInitInvalidationTracker(saveEvent);
                List list = BestPriceDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator<RoomDatabase.Callback> it = list.iterator();
                    while (it.hasNext()) {
                        it.next().onOpen(saveEvent);
                    }
                }
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase saveEvent) {
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase saveEvent) {
                DBUtil.dropFtsSyncTriggers(saveEvent);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase saveEvent) {
                // Builds the expected ticket_metadata shape and compares it with what
                // TableInfo.read finds in the file. Any difference fails the open with an
                // expected/found message.
                HashMap map = new HashMap(9);
                // The fourth argument is the column's position in the primary key: userId is 1 and
                // ticketId is 2, matching PRIMARY KEY(userId, ticketId), and 0 means the column is
                // not part of the key.
                map.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
                map.put("ticketId", new TableInfo.Column("ticketId", "TEXT", true, 2, null, 1));
                map.put("ticketName", new TableInfo.Column("ticketName", "TEXT", true, 0, null, 1));
                map.put("startName", new TableInfo.Column("startName", "TEXT", true, 0, null, 1));
                map.put("destinationName", new TableInfo.Column("destinationName", "TEXT", true, 0, null, 1));
                map.put("validFrom", new TableInfo.Column("validFrom", "INTEGER", true, 0, null, 1));
                map.put("validUntil", new TableInfo.Column("validUntil", "INTEGER", true, 0, null, 1));
                map.put("zones", new TableInfo.Column("zones", "TEXT", true, 0, null, 1));
                map.put("hasDownloadFailed", new TableInfo.Column("hasDownloadFailed", "INTEGER", true, 0, null, 1));
                TableInfo metadataTable = new TableInfo("ticket_metadata", map, new HashSet(0), new HashSet(0));
                TableInfo metadataTableFound = TableInfo.read(saveEvent, "ticket_metadata");
                // Returns at the first mismatch, so ticket_content goes unchecked when
                // ticket_metadata already differs.
                if (!metadataTable.equals(metadataTableFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "ticket_metadata(de.rendavia.xixo.sdk.bestprice.persistence.BestPriceTicketMetadataEntity).\n Expected:\n" + metadataTable + "\n Found:\n" + metadataTableFound);
                }
                HashMap map2 = new HashMap(3);
                map2.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
                map2.put("ticketId", new TableInfo.Column("ticketId", "TEXT", true, 2, null, 1));
                map2.put("ticketData", new TableInfo.Column("ticketData", "TEXT", true, 0, null, 1));
                HashSet contentForeignKeys = new HashSet(1);
                // The arguments are the referenced table, the on-delete action, the on-update
                // action, then the local and referenced columns. They must match the CREATE TABLE
                // clause or validation fails.
                contentForeignKeys.add(new TableInfo.ForeignKey("ticket_metadata", "CASCADE", "NO ACTION", Arrays.asList("userId", "ticketId"), Arrays.asList("userId", "ticketId")));
                TableInfo contentTable = new TableInfo("ticket_content", map2, contentForeignKeys, new HashSet(0));
                TableInfo contentTableFound = TableInfo.read(saveEvent, "ticket_content");
                return !contentTable.equals(contentTableFound) ? new RoomOpenHelper.ValidationResult(false, "ticket_content(de.rendavia.xixo.sdk.bestprice.persistence.BestPriceTicketContentEntity).\n Expected:\n" + contentTable + "\n Found:\n" + contentTableFound) : new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "eba7c7860790cb25ee4d6598d58ca88e", "e7dbbaecd8861ceb06d0619c4ff27036");
        Context context = configuration.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // Both flags are off: no no-backup directory and no data loss on recovery. The configured
        // factory builds the actual SQLite helper.
        return configuration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, configuration.name, openHelper, false, false));
    }

    @Override
    public void clearAllTables() {
        // Room throws here on the main thread unless main-thread queries were allowed.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // ticket_content references ticket_metadata; deferring the check lets both be emptied.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            // With the cascade, this delete may already empty ticket_content, so the next delete
            // can find no rows.
            _db.execSQL("DELETE FROM `ticket_metadata`");
            _db.execSQL("DELETE FROM `ticket_content`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even after a failed delete, rolling back unless setTransactionSuccessful was
            // reached.
            super.endTransaction();
            // Flushes the write-ahead log into the main file; the cursor is closed at once because
            // only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final List getAutoMigrations(Map linkedHashMap) {
        // No automatic migrations; the spec map is ignored.
        return new ArrayList();
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap map = new HashMap();
        // The DAO needs no type converters, so its list is empty.
        map.put(RemoteEventSync.class, Collections.emptyList());
        return map;
    }

    @Override
    public final RemoteEventSync ticketDao() {
        TicketDao ticketDao;
        // Double-checked locking: the volatile read skips the lock once the DAO exists, and the
        // second check inside the lock stops two threads from each building one.
        if (this.ticketDaoInstance != null) {
            return this.ticketDaoInstance;
        }
        synchronized (this) {
            if (this.ticketDaoInstance == null) {
                this.ticketDaoInstance = new TicketDao(this);
            }
            ticketDao = this.ticketDaoInstance;
        }
        return ticketDao;
    }
}
