/*
 * Moves favorites from the SQLite table named favorite into the favorite repository, then drops
 * that table. Each row is converted and inserted on its own, so a failing row is logged and
 * skipped while the others still migrate. An SQLiteException from the query or the drop ends the
 * migration silently, and in that case the table stays.
 */
package app.core

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException

class FavoriteMigration2(
    private val database: SQLiteDatabase,
    private val favoriteRepository: FavoriteRepository
) {
    suspend fun migrate() {
        try {
            // The use block closes the cursor before the table is dropped.
            database.query("favorite", null, null, null, null, null, null).use { cursor ->
            while (cursor.moveToNext()) {
                try {
                    favoriteRepository.insert(cursorToFavorite(cursor))
                } catch (throwable: Throwable) {
                    Logger2.error("SQLiteToFavoriteMigration", "failed to retrieve data from row -> row skipped", throwable)
                }
            }
            }
            // Runs only after every row has been tried, whether or not some inserts failed.
            database.execSQL("DROP TABLE IF EXISTS favorite")
        } catch (e: SQLiteException) {
            // ignore
        }
    }

    companion object {
        /**
         * Reads each column by name, so a missing column throws from getColumnIndexOrThrow. The
         * two JSON columns are parsed with Gson into the product identifier and the ticket action.
         */
        fun cursorToFavorite(cursor: Cursor): BaseFavorite {
            val baseFavorite = BaseFavorite()
            baseFavorite.favoriteId = cursor.getInt(cursor.getColumnIndexOrThrow("favorite_id"))
            baseFavorite.favoriteName = cursor.getString(cursor.getColumnIndexOrThrow("favorite_name"))
            val rawString = cursor.getString(cursor.getColumnIndexOrThrow("favorite_product_identifier"))
            val gson = JsonSupport.gson
            baseFavorite.productIdentifier = gson.fromJson(rawString, ActionResult::class.java)
            baseFavorite.productRef = cursor.getString(cursor.getColumnIndexOrThrow("product_ref"))
            baseFavorite.productPath = cursor.getString(cursor.getColumnIndexOrThrow("product_path"))
            baseFavorite.favoriteFieldSummary = cursor.getString(cursor.getColumnIndexOrThrow("favorite_field_summary"))
            val actionString = cursor.getString(cursor.getColumnIndexOrThrow("next_action"))
            baseFavorite.ticketAction = gson.fromJson(actionString, TicketAction2::class.java)
            return baseFavorite
        }
    }
}
