/*
 * Stores Trip records in the SQLite table trip, plugging into NextSqlitePeer through overrides for
 * the table name, columns, key handling, row mapping and a backend filter. Writes are tagged with
 * the active backend's key and filtered reads are limited to that key. createItem and
 * addItemValues are inverse mappings: dates are kept as epoch milliseconds and the ticket list as
 * a JSON string array. getTripById reads one row by id outside that filter.
 */
package de.rendavia.mticket.peer.trip

import android.content.ContentValues
import android.content.Context
import android.database.Cursor

import de.rendavia.mticket.backend.BackendManager
import de.rendavia.mticket.common.GsonUtils
import de.rendavia.mticket.database.DatabaseProvider
import de.rendavia.mticket.model.trip.Trip
import de.rendavia.mticket.peer.NextSqlitePeer

import java.util.Date

class TripPeer(context: Context, databaseProvider: DatabaseProvider) :
    NextSqlitePeer<Trip>(context, databaseProvider) {

    /**
     * Key of the backend that was active when this peer was built; a later backend switch doesn't
     * change it.
     */
    private var mBackend: String? = null

    init {
        mBackend = BackendManager.getActiveBackend().key
    }

    override fun addConstraints(values: ContentValues) {
        if (mBackend == null) {
            // Without a backend key a written row could not be tagged, so writes are refused while
            // reads still run unfiltered.
            throw UnsupportedOperationException("Only queries allowed when backend == null")
        }
        values.put(COLUMN_BACKEND, mBackend)
    }

    override fun appendConstraints(forQuery: StringBuilder): Array<String> {
        return if (mBackend == null) {
            arrayOf()
        } else {
            // Adds the backend filter with a placeholder; the returned array supplies the bound
            // value for it.
            NextSqlitePeer.appendAnd(forQuery).append("$COLUMN_BACKEND = ?")
            arrayOf(mBackend!!)
        }
    }

    override fun appendPrimaryKeyList(
        forIn: StringBuilder,
        items: List<Trip>
    ): Array<String>? {
        for (trip in items) {
            forIn.append(trip.databaseId)
            forIn.append(",")
        }
        // Drops the trailing comma, so ids 3 and 7 give "3,7", and items must be non-empty. Null
        // is returned because the ids are written inline, leaving no bind arguments.
        forIn.setLength(forIn.length - 1)
        return null
    }

    override fun getAllColumns(): Array<String> {
        return ALL_COLUMNS
    }

    override fun getTableName(): String {
        return TABLE_NAME
    }

    override fun getPrimaryKeyColumn(): String {
        return COLUMN_ID
    }

    override fun addItemValues(values: ContentValues?, entity: Trip) {
        values?.put(COLUMN_NAME, entity.name)
        values?.put(COLUMN_DESCRIPTION, entity.description)
        // Null dates are stored as null, others as milliseconds since the epoch, which createItem
        // turns back into Date.
        values?.put(COLUMN_VALID_FROM, entity.validFrom?.time)
        values?.put(COLUMN_VALID_TO, entity.validTo?.time)
        values?.put(COLUMN_VALIDITY_TEXT, entity.validityText)
        values?.put(COLUMN_TICKETS, GsonUtils.getGson().toJson(entity.tickets))
    }

    override fun appendPrimaryKeyValue(forIn: StringBuilder, entity: Trip): Array<String>? {
        forIn.append(entity.databaseId)
        return null
    }

    override fun createItem(c: Cursor): Trip {
        val ticketsAsJsonString = c.getString(c.getColumnIndex(COLUMN_TICKETS))
        val databaseId = c.getLong(c.getColumnIndex(COLUMN_ID))
        val name = c.getString(c.getColumnIndex(COLUMN_NAME))
        val description = c.getString(c.getColumnIndex(COLUMN_DESCRIPTION))
        val validFrom = c.getLong(c.getColumnIndex(COLUMN_VALID_FROM))
        val validFromDate = Date(validFrom)
        val validTo = c.getLong(c.getColumnIndex(COLUMN_VALID_TO))
        val validToDate = Date(validTo)
        val validityText = c.getString(c.getColumnIndex(COLUMN_VALIDITY_TEXT))

        return Trip(
            databaseId, name, description, validFromDate, validToDate, validityText,
            GsonUtils.getGson().fromJson(ticketsAsJsonString, Array<String>::class.java).toMutableList()
        )
    }

    fun getTripById(id: Long): Trip? {
        var trip: Trip? = null
        var c: Cursor? = null

        try {
            val db = databaseProvider.readableDatabase
            // Queries the table directly, so the backend filter from appendConstraints isn't
            // applied here.
            c = db.query(TABLE_NAME, null, "$COLUMN_ID = ?", arrayOf(id.toString()), null, null, null)
            val found = c!!.moveToFirst()

            if (found) {
                trip = createItem(c)
            }
        } finally {
            // Closed in finally so the cursor is released even if createItem throws; when no row
            // matches, the method returns null.
            c?.close()
        }

        return trip
    }

    companion object {
        const val TABLE_NAME = "trip"
        const val COLUMN_ID = "_ID"
        const val COLUMN_BACKEND = "backend"
        const val COLUMN_NAME = "name"
        const val COLUMN_DESCRIPTION = "description"
        const val COLUMN_VALID_FROM = "valid_from"
        const val COLUMN_VALID_TO = "valid_to"
        const val COLUMN_VALIDITY_TEXT = "validity_text"
        const val COLUMN_TICKETS = "tickets"

        private val ALL_COLUMNS = arrayOf(
            COLUMN_ID,
            COLUMN_BACKEND,
            COLUMN_NAME,
            COLUMN_DESCRIPTION,
            COLUMN_VALID_FROM,
            COLUMN_VALID_TO,
            COLUMN_VALIDITY_TEXT,
            COLUMN_TICKETS
        )
    }
}
