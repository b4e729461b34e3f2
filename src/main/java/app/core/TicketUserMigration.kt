/*
 * Copies each row of an old ticketuser table into the TicketUserRepository, then drops that table.
 * Rows are converted and saved one by one; a failing row is logged and skipped. An
 * SQLiteException, such as the one a missing table causes, ends the migration silently.
 */
package app.core

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.graphics.BitmapFactory

class TicketUserMigration(
    private val database: SQLiteDatabase,
    private val ticketUserRepository: TicketUserRepository
) {
    suspend fun migrate() {
        try {
            database.query("ticketuser", null, null, null, null, null, null).use { cursor ->
            while (cursor.moveToNext()) {
                try {
                    ticketUserRepository.saveResource(cursorToTicketUser(cursor))
                } catch (throwable: Throwable) {
                    Logger2.error("SQLiteToTicketUserMigration", "failed to retrieve data from row -> row skipped", throwable)
                }
            }
            }
            database.execSQL("DROP TABLE IF EXISTS ticketuser")
        } catch (e: SQLiteException) {
            // ignore
        }
    }

    companion object {
        fun cursorToTicketUser(cursor: Cursor): TicketUser {
            val id = cursor.getLong(cursor.getColumnIndexOrThrow("_ID"))
            val data: Map<String, String> = JsonSupport.gson.fromJson(cursor.getString(cursor.getColumnIndexOrThrow("data")), TicketUser.TYPE)
            val iconColumn = cursor.getColumnIndex("icon")
            // The icon column may be absent or NULL, and either case gives no icon;
            // decodeByteArray yields null for bytes it cannot decode.
            val icon = if (iconColumn == -1 || cursor.isNull(iconColumn)) null
                else cursor.getBlob(iconColumn).let { BitmapFactory.decodeByteArray(it, 0, it.size) }
            return TicketUser(id, data, icon)
        }
    }
}
