/*
 * Reusable statement that deletes every row of product_presets; Room compiles it from createQuery
 * when the statement is acquired.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ProductPresetDeleteAdapter extends SharedSQLiteStatement {

   @Override
   public final String createQuery() {
      return "DELETE FROM product_presets";
   }

   public ProductPresetDeleteAdapter(RoomDatabase database) {
      super(database);
   }
}
