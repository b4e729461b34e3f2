/*
 * Tells Room how to delete one IntermediateStation by its id: the statement has a single id
 * parameter and bind fills it from the entity. StationDaoImpl runs it for each station in delete.
 */
package app.core;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class IntermediateStationDeleteAdapter extends EntityDeletionOrUpdateAdapter {
   public IntermediateStationDeleteAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      statement.bindLong(1, ((IntermediateStation)entity).id);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM `intermediate_stations` WHERE `id` = ?";
   }
}
