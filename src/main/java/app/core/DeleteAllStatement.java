/*
 * Supplies Room with a reusable statement that deletes every row of intermediate_stations;
 * StationDaoImpl runs it from clearAll.
 */
package app.core;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

class DeleteAllStatement extends SharedSQLiteStatement {
   public DeleteAllStatement(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM intermediate_stations";
   }
}
