/*
 * Moves ticket rows out of the SQLite table ticket_meta into a TicketMetaRepository. migrate
 * queries every row, maps each one through readTicketMeta into a Ticket3 and inserts it, and a row
 * that fails is logged and skipped. After the cursor is closed the table is dropped, so a later
 * run finds nothing to move. An SQLiteException anywhere ends the migration silently, and the
 * table stays in place if the drop was not reached.
 */
package app.core

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.Date

class SQLiteToTicketMetaMigration(
    private val database: SQLiteDatabase,
    private val repository: TicketMetaRepository
) {
    companion object {
        /** Extract TicketMeta Entries from sqlite row */
        private fun readTicketMeta(cursor: Cursor): Ticket3 {
            // Columns read with getColumnIndexOrThrow must exist, or the read throws and migrate
            // skips the row. Columns read with getColumnIndex are optional: they return -1 when
            // absent, and the Ticket3 field then keeps its default.
            return Ticket3().apply {
                metaId = cursor.getString(cursor.getColumnIndexOrThrow("meta_id"))
                purchaseId = cursor.getString(cursor.getColumnIndexOrThrow("purchase_id"))
                setBackendKey(cursor.getString(cursor.getColumnIndexOrThrow("backend_key")))
                title = cursor.getString(cursor.getColumnIndexOrThrow("title"))
                description = cursor.getString(cursor.getColumnIndexOrThrow("description"))
                setAnonymous(cursor.getInt(cursor.getColumnIndexOrThrow("anonymous")) == 1)
                customerCode = cursor.getString(cursor.getColumnIndexOrThrow("customer_code"))
                setValidityBegin(cursor.getLong(cursor.getColumnIndexOrThrow("validity_begin")))
                setValidityEnd(cursor.getLong(cursor.getColumnIndexOrThrow("validity_end")))
                // A NULL display end becomes -1, the same marker used when the optional template
                // end column is missing.
                cursor.getColumnIndexOrThrow("display_valid_end").let {
                    if (!cursor.isNull(it)) setDisplayValidEnd(cursor.getLong(it))
                    else { setDisplayValidEnd(-1) }
                }
                cursor.getColumnIndex("display_ticket_template_end").let {
                    if (it != -1 && !cursor.isNull(it)) setDisplayTemplateEnd(cursor.getLong(it))
                    else { setDisplayTemplateEnd(-1) }
                }
                validDatetimeString = cursor.getString(cursor.getColumnIndexOrThrow("valid_datetime_string"))
                distributionMethod = cursor.getString(cursor.getColumnIndexOrThrow("distribution_method"))
                setPurchaseDatetime(cursor.getLong(cursor.getColumnIndexOrThrow("purchase_datetime")))
                locked = cursor.getInt(cursor.getColumnIndexOrThrow("has_template")) == 1

                // Ticket actions are stored as a JSON array and parsed into TicketAction2 objects;
                // the TypeToken keeps the generic element type that a plain class literal would
                // lose.
                cursor.getColumnIndex("next_actions").let {
                    if (it != -1) {
                        val json = cursor.getString(it)
                        val type: Type = object : TypeToken<ArrayList<TicketAction2>>() {}.type
                        ticketActions = JsonSupport.gson.fromJson(json, type)
                    } else {
                        ticketActions = emptyList()
                    }
                }

                cursor.getColumnIndex("price").let {
                    if (it != -1)
                        setPrice(cursor.getString(it))
                }

                cursor.getColumnIndex("vat").let {
                    if (it != -1)
                        setVat(cursor.getString(it))
                }

                cursor.getColumnIndex("currency").let {
                    if (it != -1)
                        currency = cursor.getString(it)
                }

                cursor.getColumnIndex("device_identifier").let {
                    if (it != -1)
                        deviceIdentifier = cursor.getString(it)
                }

                cursor.getColumnIndex("activation").let {
                    if (it != -1)
                        activation = JsonSupport.gson.fromJson(cursor.getString(it), TicketMobile::class.java)
                }

                // A stored value of -1 means no date, so it maps to null; any other value, for
                // example 0, becomes a Date of that many milliseconds since the epoch.
                cursor.getColumnIndex("return_trip_validity_begin").let {
                    if (it != -1)
                        returnTripValidityBegin = if (cursor.getLong(it) != -1L) Date(cursor.getLong(it)) else null
                }

                cursor.getColumnIndex("return_trip_validity_end").let {
                    if (it != -1)
                        returnTripValidityEnd = if (cursor.getLong(it) != -1L) Date(cursor.getLong(it)) else null
                }
            }
        }
    }

    /** Tries to retrieve ticket meta data from database and writes it to repository */
    suspend fun migrate() {
        try {
            /** Migrate TicketMeta data */
            val cursor = database.query("ticket_meta", null, null, null, null, null, null)

            try {
            while (cursor.moveToNext()) {
                // Each row is inserted under its own catch, so one failing row is logged and the
                // loop continues with the next.
                try {
                    repository.insertTicket(readTicketMeta(cursor))
                } catch (error: Throwable) {
                    Logger2.error("SQLiteToTicketUserMigration", "failed to retrieve data from row -> row skipped", error)
                }
            }
            } finally {
                // The cursor is closed even when the loop exits by exception, such as cancellation
                // of the suspending insert.
                cursor.close()
            }

            /** Delete old data from database */
            database.execSQL("DROP TABLE IF EXISTS ticket_meta")
        } catch (error: SQLiteException) {
            // database errors end the migration without further handling
        }
    }
}
