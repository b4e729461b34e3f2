/*
 * Supplies Room with a reusable statement deleting every intermediate_stations row whose
 * isUploaded column equals 1.
 */
package app.core;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

class DeleteUploadedStatement extends SharedSQLiteStatement {
   public DeleteUploadedStatement(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM intermediate_stations WHERE isUploaded = 1";
   }
}
