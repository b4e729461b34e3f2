package app.core

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException

/**
 * Moves tickets from the SQLite `ticket` table into the [TicketRepository2] and drops the table afterwards.
 */
class SQLiteToTicketMigration(
    private val database: SQLiteDatabase,
    private val ticketStore: TicketRepository2,
) {
    companion object {
        private fun readTicket(cursor: Cursor): TicketEntry {
            val ticket = TicketEntry()
            // A missing column throws here, and the per-row catch skips that row.
            ticket.ticketId = cursor.getString(cursor.getColumnIndexOrThrow("ticket_id"))
            ticket.purchaseId = cursor.getString(cursor.getColumnIndexOrThrow("purchase_id"))
            ticket.backendKey = cursor.getString(cursor.getColumnIndexOrThrow("backend_key"))
            ticket.meta = cursor.getString(cursor.getColumnIndexOrThrow("meta"))
            ticket.template = cursor.getString(cursor.getColumnIndexOrThrow("template"))
            ticket.aztecContent = cursor.getString(cursor.getColumnIndexOrThrow("aztec_content"))
            return ticket
        }
    }

    /**
     * Migrates tickets out of the `ticket` table and then drops the whole table.
     *
     * Rows that cannot be read or saved are logged and skipped; an [SQLiteException], e.g. when the
     * table no longer exists, ends the migration silently.
     */
    suspend fun migrate() {
        try {
            val cursor =
                database.query(
                    "ticket",
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                )
            // An empty table saves nothing, and the table is still dropped below.
            try {
            while (cursor.moveToNext()) {
                try {
                    // Each row is saved on its own, so one failure only loses that row.
                    ticketStore.save(readTicket(cursor))
                } catch (t: Throwable) {
                    Logger2.warn("SQLiteToTicketMigration", "failed to retrieve data from row -> row skipped", t)
                }
            }
            } finally {
                cursor.close()
            }
            // The drop runs even when rows were skipped, so skipped rows are not tried again.
            database.execSQL("DROP TABLE IF EXISTS ticket")
        } catch (e: SQLiteException) {
            // Table missing or unreadable: nothing to migrate.
        }
    }
}
