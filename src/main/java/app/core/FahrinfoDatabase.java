/*
 * Reads and writes integer values keyed by string in the dbinfo table of the fahrinfo.db SQLite
 * file. The helper is created on first use and then reused, and each read or write opens the
 * readable or writable database through it.
 */
package app.core;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import de.allavan.uptrade.android.core.EosApplication;

public class FahrinfoDatabase {
   private static final String DATABASE_FILE_NAME = "fahrinfo.db";
   public DatabaseHelper helper;

   public static void closeCursor(Cursor cursor) {
      if (cursor != null) {
         cursor.close();
      }

   }

   public final SQLiteDatabase getDatabase(boolean writable) {
      if (writable) {
         return this.getHelper().getWritableDatabase();
      } else {
         return this.getHelper().getReadableDatabase();
      }
   }

   public final int readInfoValue(String key) {
      SQLiteDatabase database = this.getDatabase(false);
      Cursor cursor = null;

      int value;
      try {
         cursor = database.rawQuery("SELECT value FROM dbinfo WHERE key = ?;", new String[]{key});
         // No matching row yields -1, so a stored -1 reads the same as a missing key, and the
         // finally block still closes the cursor on this path.
         if (!cursor.moveToFirst()) {
            return -1;
         }

         value = cursor.getInt(0);
      } finally {
         closeCursor(cursor);
      }

      return value;
   }

   public final DatabaseHelper getHelper() {
      if (this.helper == null) {
         this.helper = new DatabaseHelper(EosApplication.getInstance(), DATABASE_FILE_NAME, null, 12);
      }

      return this.helper;
   }

   public final void writeInfoValue(int value, String key) {
      SQLiteDatabase db = this.getDatabase(true);
      ContentValues values = new ContentValues(2);
      values.put("key", key);
      values.put("value", Integer.valueOf(value));
      // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row that clashes on a unique
      // constraint is replaced rather than rejected.
      db.insertWithOnConflict("dbinfo", null, values, 5);
   }
}
