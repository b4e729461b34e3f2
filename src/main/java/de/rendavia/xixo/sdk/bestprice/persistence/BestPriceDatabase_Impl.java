package de.rendavia.xixo.sdk.bestprice.persistence;

import android.content.Context;

import app.core.ComposeHelpers;
import app.core.DatabaseConfig;
import app.core.DatabaseOpenHelper;
import app.core.DbQueryUtil;
import kotlin.jvm.internal.Intrinsics;
import app.core.InvalidationTracker;
import app.core.MigrationSpec;
import app.core.MiscHelpers;
import app.core.RemoteEventSync;
import app.core.RoomDatabase;
import app.core.SaveEvent;
import app.core.SchemaOpenHelper;
import app.core.TableSchema;
import app.core.TextHelpers;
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

/**
 * Schema version 1 with two tables keyed by (userId, ticketId); ticket_content rows depend on
 * ticket_metadata rows.
 */
public final class BestPriceDatabase_Impl extends BestPriceDatabase {

    public static final int VERSION;

    public volatile TicketDao ticketDaoInstance;

    static {
        VERSION = 0;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Change tracking covers both ticket tables; both maps are passed empty.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "ticket_metadata", "ticket_content");
    }

    @Override
    public final DatabaseOpenHelper createOpenHelper(DatabaseConfig configuration) {
        // The first hash here must equal the one written into room_master_table in
        // createAllTables; change both together whenever the schema changes.
        SchemaOpenHelper openHelper = new SchemaOpenHelper(configuration, new SchemaOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(SaveEvent saveEvent) {
                // The composite primary key allows one metadata row and one content row per user
                // and ticket; deleting a metadata row also deletes its content row through the
                // cascade.
                ComposeHelpers.execStatements(saveEvent, "CREATE TABLE IF NOT EXISTS `ticket_metadata` (`userId` TEXT NOT NULL, `ticketId` TEXT NOT NULL, `ticketName` TEXT NOT NULL, `startName` TEXT NOT NULL, `destinationName` TEXT NOT NULL, `validFrom` INTEGER NOT NULL, `validUntil` INTEGER NOT NULL, `zones` TEXT NOT NULL, `hasDownloadFailed` INTEGER NOT NULL, PRIMARY KEY(`userId`, `ticketId`))", "CREATE TABLE IF NOT EXISTS `ticket_content` (`userId` TEXT NOT NULL, `ticketId` TEXT NOT NULL, `ticketData` TEXT NOT NULL, PRIMARY KEY(`userId`, `ticketId`), FOREIGN KEY(`userId`, `ticketId`) REFERENCES `ticket_metadata`(`userId`, `ticketId`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'eba7c7860790cb25ee4d6598d58ca88e')");
            }

            @Override
            public final void dropAllTables(SaveEvent saveEvent) {
                saveEvent.execSql("DROP TABLE IF EXISTS `ticket_metadata`");
                saveEvent.execSql("DROP TABLE IF EXISTS `ticket_content`");
                int i = BestPriceDatabase_Impl.VERSION;
                List list = BestPriceDatabase_Impl.this.callbacks;
                if (list != null) {
                    Iterator<RoomDatabase.Callback> it = list.iterator();
                    while (it.hasNext()) {
                        it.next().getClass();
                    }
                }
            }

            @Override
            public final void onCreate(SaveEvent saveEvent) {
                int i = BestPriceDatabase_Impl.VERSION;
                List list = BestPriceDatabase_Impl.this.callbacks;
                if (list != null) {
                    Iterator<RoomDatabase.Callback> it = list.iterator();
                    while (it.hasNext()) {
                        it.next().getClass();
                    }
                }
            }

            @Override
            public final void onOpen(SaveEvent saveEvent) {
                int i = BestPriceDatabase_Impl.VERSION;
                RoomDatabase roomDatabase = BestPriceDatabase_Impl.this;
                // Assigned first so the tracker setup and the callbacks below work on this
                // connection.
                roomDatabase.database = saveEvent;
                // SQLite leaves foreign keys off for each new connection; without this the ON
                // DELETE CASCADE on ticket_content never fires.
                saveEvent.execSql("PRAGMA foreign_keys = ON");
                // Done before the callbacks run, so their onOpen sees a connection that is already
                // tracked.
                BestPriceDatabase_Impl.this.initInvalidationTracker(saveEvent);
                List list = BestPriceDatabase_Impl.this.callbacks;
                if (list != null) {
                    Iterator<RoomDatabase.Callback> it = list.iterator();
                    while (it.hasNext()) {
                        it.next().onOpen(saveEvent);
                    }
                }
            }

            @Override
            public final void onPostMigrate(SaveEvent saveEvent) {
            }

            @Override
            public final void onPreMigrate(SaveEvent saveEvent) {
                DbQueryUtil.prepareForMigration(saveEvent);
            }

            @Override
            public final SchemaOpenHelper.ValidationResult onValidateSchema(SaveEvent saveEvent) {
                // Sized for the nine metadata columns; the fourth argument is the primary-key
                // position (userId 1, ticketId 2, all others 0), matching the CREATE statement.
                HashMap map = new HashMap(9);
                map.put("userId", new TableSchema.Column("userId", "TEXT", true, 1, null, 1));
                map.put("ticketId", new TableSchema.Column("ticketId", "TEXT", true, 2, null, 1));
                map.put("ticketName", new TableSchema.Column("ticketName", "TEXT", true, 0, null, 1));
                map.put("startName", new TableSchema.Column("startName", "TEXT", true, 0, null, 1));
                map.put("destinationName", new TableSchema.Column("destinationName", "TEXT", true, 0, null, 1));
                map.put("validFrom", new TableSchema.Column("validFrom", "INTEGER", true, 0, null, 1));
                map.put("validUntil", new TableSchema.Column("validUntil", "INTEGER", true, 0, null, 1));
                map.put("zones", new TableSchema.Column("zones", "TEXT", true, 0, null, 1));
                // The helper adds hasDownloadFailed as the ninth column, and the set it returns is
                // passed as the foreign-key set.
                TableSchema metadataTable = new TableSchema("ticket_metadata", map, MiscHelpers.putAndCreateSet(map, "hasDownloadFailed", new TableSchema.Column("hasDownloadFailed", "INTEGER", true, 0, null, 1), 0), new HashSet(0));
                TableSchema metadataTableFound = TableSchema.read(saveEvent, "ticket_metadata");
                // On a mismatch, validation stops here and ticket_content is not checked; the
                // message lists the expected and found schemas.
                if (!metadataTable.equals(metadataTableFound)) {
                    return new SchemaOpenHelper.ValidationResult(false, TextHelpers.concat("ticket_metadata(de.rendavia.xixo.sdk.bestprice.persistence.BestPriceTicketMetadataEntity).\n Expected:\n", metadataTable, "\n Found:\n", metadataTableFound));
                }
                HashMap map2 = new HashMap(3);
                map2.put("userId", new TableSchema.Column("userId", "TEXT", true, 1, null, 1));
                map2.put("ticketId", new TableSchema.Column("ticketId", "TEXT", true, 2, null, 1));
                // ticket_content has three columns: the two key columns plus ticketData.
                HashSet contentForeignKeys = MiscHelpers.putAndCreateSet(map2, "ticketData", new TableSchema.Column("ticketData", "TEXT", true, 0, null, 1), 1);
                // The delete and update actions must stay in step with ON DELETE CASCADE and ON
                // UPDATE NO ACTION in the CREATE statement, or validation fails on every open.
                contentForeignKeys.add(new TableSchema.ForeignKey("ticket_metadata", "CASCADE", "NO ACTION", Arrays.asList("userId", "ticketId"), Arrays.asList("userId", "ticketId")));
                TableSchema contentTable = new TableSchema("ticket_content", map2, contentForeignKeys, new HashSet(0));
                TableSchema contentTableFound = TableSchema.read(saveEvent, "ticket_content");
                // Valid only when both tables match exactly.
                return !contentTable.equals(contentTableFound) ? new SchemaOpenHelper.ValidationResult(false, TextHelpers.concat("ticket_content(de.rendavia.xixo.sdk.bestprice.persistence.BestPriceTicketContentEntity).\n Expected:\n", contentTable, "\n Found:\n", contentTableFound)) : new SchemaOpenHelper.ValidationResult(true, null);
            }
        }, "eba7c7860790cb25ee4d6598d58ca88e", "e7dbbaecd8861ceb06d0619c4ff27036");
        Context context = configuration.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // The helper comes from the configured factory and opens the database under the configured
        // name.
        return configuration.openHelperFactory.create(new DatabaseOpenHelper.OpenConfig(context, configuration.name, openHelper, false, false));
    }

    @Override
    public final List getAutoMigrations(LinkedHashMap linkedHashMap) {
        // No auto-migrations exist; each call returns a fresh empty list.
        return new ArrayList();
    }

    @Override
    public final Set<Class<? extends MigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap map = new HashMap();
        // RemoteEventSync is registered with an empty list, so it needs no type converters.
        map.put(RemoteEventSync.class, Collections.emptyList());
        return map;
    }

    @Override
    public final RemoteEventSync ticketDao() {
        TicketDao ticketDao;
        // Double-checked locking: the volatile field lets this unlocked read see a fully built
        // instance, and the locked check ensures only one TicketDao is ever created.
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
