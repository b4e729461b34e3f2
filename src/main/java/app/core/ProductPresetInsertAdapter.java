/*
 * Insertion adapter for product_presets. The insert aborts on a constraint conflict, and bind
 * fills its two placeholders from a ProductPresetEntity.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class ProductPresetInsertAdapter extends EntityInsertionAdapter {

   @Override
   public final String createQuery() {
      return "INSERT OR ABORT INTO `product_presets` (`identifier`,`cart_product`) VALUES (?,?)";
   }

   public ProductPresetInsertAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      ProductPresetEntity preset = (ProductPresetEntity) entity;
      // The placeholder order must match the column list: identifier goes to 1 and the entity's
      // json field to cart_product at 2.
      statement.bindString(1, preset.identifier);
      statement.bindString(2, preset.json);
   }
}
