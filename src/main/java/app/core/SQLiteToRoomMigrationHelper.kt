/*
 * Moves data out of the legacy SQLite file into repositories on an IO coroutine. The helper is
 * injected through ServiceLocator, upgrades the old schema step by step, then hands the open
 * database to five migrations in turn, closes it, deletes the file and resets sync preferences. A
 * missing or unopenable file ends the job without changes.
 */
package app.core
import de.rendavia.mticket.utils.CoDispatchers

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SQLiteToRoomMigrationHelper(private val context: Context) {

    /**
     * Resolved once at construction; this same file is checked, opened and finally deleted.
     */
    private val databaseFile: File = context.getDatabasePath("mTicket.db")
    lateinit var coDispatchers: CoDispatchers
    lateinit var legacyMigrations: FavoriteMigration
    lateinit var ticketUserRepository: TicketUserRepository
    lateinit var storageRepository: ApiClient
    lateinit var favoriteRepository: FavoriteRepository
    lateinit var ticketMetaRepository: TicketMetaRepository
    lateinit var ticketRepository: TicketRepository2

    /**
     * Returns at once; the work runs in a new scope that nothing here keeps or cancels.
     */
    fun migrateDatabase() {
        // Fills the lateinit fields; coDispatchers is read right after, so this call has to come
        // first.
        ServiceLocator.get(context).inject(this)
        CoroutineScope(coDispatchers.io).launch {
            // No legacy file means nothing to migrate, so the job ends silently.
            if (!databaseFile.exists()) return@launch
            // A failure to open also ends the job quietly, leaving the file in place.
            val db = try {
                SQLiteDatabase.openDatabase(databaseFile.path, null, SQLiteDatabase.OPEN_READWRITE)
            } catch (e: SQLiteException) {
                return@launch
            }
            val migrations = legacyMigrations
            // Steps below compare this start version, not the updated db.version, so every step
            // whose threshold is at or above it runs in order; a file at version 25 skips the 24
            // step, runs 26 through 47, then is stamped 53.
            val onCreateVersion = db.version
            // a failing or skipped legacy migration does not stop the data migration below
            run legacy@{
                try {
                    // Version 23 or lower skips every schema step and leaves the version
                    // unchanged, but the data migrations below still run.
                    if (onCreateVersion <= 23) return@legacy
                    if (onCreateVersion <= 24) {
                        // Each column step checks existing names first, so running a step on an
                        // already altered table does not add a column twice.
                        val names = WidgetDatabaseHelper.getColumnNames(db, "ticketuser")
                        if (!names.contains("backend_key")) {
                            db.execSQL("ALTER TABLE ticketuser ADD COLUMN backend_key TEXT;")
                        }
                        // The version is written after each step, so an exception caught below
                        // leaves the last finished step recorded.
                        db.version = 24
                    }
                    if (onCreateVersion <= 26) {
                        val columnNames = WidgetDatabaseHelper.getColumnNames(db, "favorite")
                        if (!columnNames.contains("product_ref")) {
                            db.execSQL("ALTER TABLE favorite ADD COLUMN product_ref TEXT;")
                        }
                        if (!columnNames.contains("product_path")) {
                            db.execSQL("ALTER TABLE favorite ADD COLUMN product_path TEXT;")
                        }
                        db.version = 26
                    }
                    if (onCreateVersion <= 27) {
                        val columnNames = WidgetDatabaseHelper.getColumnNames(db, "ticket_meta")
                        if (!columnNames.contains("master_type")) {
                            db.execSQL("ALTER TABLE ticket_meta ADD COLUMN master_type")
                        }
                        db.version = 27
                    }
                    val mechanism = migrations.dao
                    if (onCreateVersion <= 29) {
                        mechanism.remove2(PreferenceKey.LAST_MANIFEST_SYNC)
                        db.version = 29
                    }
                    if (onCreateVersion <= 32) {
                        FavoriteMigration.addTicketMetaColumnsV2(db)
                        db.version = 32
                    }
                    if (onCreateVersion <= 38) {
                        val columnNames = WidgetDatabaseHelper.getColumnNames(db, "ticket_meta")
                        if (!columnNames.contains("device_identifier")) {
                            db.execSQL("ALTER TABLE ticket_meta ADD COLUMN device_identifier")
                        }
                        db.version = 38
                    }
                    if (onCreateVersion <= 40) {
                        FavoriteMigration.migrateFavorites(db)
                        db.version = 40
                    }
                    if (onCreateVersion <= 45) {
                        val columnNames = WidgetDatabaseHelper.getColumnNames(db, "ticket_meta")
                        if (!columnNames.contains("next_actions")) {
                            db.execSQL("ALTER TABLE ticket_meta ADD COLUMN next_actions TEXT;")
                            // new column in tickets table. We change the tickets. Reload them
                            mechanism.remove2(PreferenceKey.LAST_TICKET_SYNC)
                        }
                        db.version = 45
                    }
                    // This step has its own catch that logs and continues, so a failed column add
                    // still stamps version 46.
                    if (onCreateVersion <= 46) {
                        try {
                            val columnNames = WidgetDatabaseHelper.getColumnNames(db, "favorite")
                            if (!columnNames.contains("next_action_type")) {
                                db.execSQL("ALTER TABLE favorite ADD COLUMN next_action_type TEXT;")
                            }
                            if (!columnNames.contains("next_action")) {
                                db.execSQL("ALTER TABLE favorite ADD COLUMN next_action TEXT;")
                            }
                        } catch (e: Throwable) {
                            Logger2.log("LegacyMigrations", "favorite add next action migration failed")
                        }
                        db.version = 46
                    }
                    if (onCreateVersion <= 47) {
                        FavoriteMigration.addTicketMetaColumnsV1(db)
                        db.version = 47
                    }
                    db.version = 53
                } catch (e: Throwable) {
                }
            }
            // The five migrations share one open database and run in this order; if one throws,
            // the later ones and the file deletion below are skipped, though finally still closes
            // the database.
            try {
            TicketUserMigration(
                db,
                ticketUserRepository
            ).migrate()
            SqliteToStorageMigration(
                db,
                storageRepository
            ).migrate()
            FavoriteMigration2(
                db,
                favoriteRepository
            ).migrate()
            SQLiteToTicketMetaMigration(
                db,
                ticketMetaRepository
            ).migrate()
            SQLiteToTicketMigration(
                db,
                ticketRepository
            ).migrate()
            } finally {
                db.close()
            }

            try {
                // Reached only after every migration returned; errors are swallowed, so if
                // deleteDatabase throws, the manifest sync marker and the three hashes keep their
                // old values.
                SQLiteDatabase.deleteDatabase(databaseFile)
                PreferencesHelper.putLong3(context, PreferenceKey.LAST_MANIFEST_SYNC, -1)
                PreferencesHelper.putString(context, PreferenceKey.MESSAGES_HASH, "")
                PreferencesHelper.putString(context, PreferenceKey.PRODUCT_HASH, "")
                PreferencesHelper.putString(context, PreferenceKey.PRODUCT_PRESETS_HASH, "")
            } catch (e: Throwable) {
            }
        }
    }

    companion object
}
