/*
 * Moves each row of the SQLite storage table into the ApiClient through saveItemLocal, keyed by
 * the row's name column, with key, value and updated_at packed into a StorageEntry. A row that
 * throws is logged and skipped, and the table is dropped only after the cursor loop ends. Any
 * SQLiteException ends the migration quietly and leaves the table undropped.
 */
package app.core

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Copies the rows of the SQLite `storage` table into the storage and drops the table afterwards
 */
class SqliteToStorageMigration(val database: SQLiteDatabase, val storage: ApiClient) {
    companion object Defaults
    suspend fun migrate(){
        try {
            database.query("storage", null, null, null, null, null, null).use { cursor ->
            while (cursor.moveToNext()) { try {
                storage.saveItemLocal(
                    key = cursor.getString(cursor.getColumnIndexOrThrow("name")),
                    newItem = StorageEntry(
                        key = cursor.getString( cursor.getColumnIndexOrThrow("key") ),
                        value = cursor.getString( cursor.getColumnIndexOrThrow("value") ),
                        updatedAt = cursor.getLong( cursor.getColumnIndexOrThrow("updated_at") ),
                    )
                )
            } catch (e: CancellationException) {
                // Rethrown so coroutine cancellation stops the migration instead of being logged
                // as a bad row.
                throw e
            } catch (e: Throwable) {
                Logger2.warn("SQLiteToStorageMigration", "failed to retrieve data from row -> row skipped", e)
            } }
            }
            // Runs even when rows were skipped, so their data is lost.
            database.execSQL("DROP TABLE IF EXISTS storage")
        }
        catch (e: SQLiteException) {
            // SQLite errors end the migration without further handling
            Logger2.level
        }
    }
}
