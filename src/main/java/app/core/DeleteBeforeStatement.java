/*
 * Supplies Room with a reusable statement deleting the intermediate_stations rows whose timestamp
 * is at or after the single bound value.
 */
package app.core;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

class DeleteBeforeStatement extends SharedSQLiteStatement {
   public DeleteBeforeStatement(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM intermediate_stations WHERE timestamp >= ?";
   }
}
