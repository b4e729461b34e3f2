/*
 * Holds SQLite schema migrations for stored favorites and `ticket_meta`. `migrateFavorites`
 * rebuilds the favorite table in a fixed order: drop the trigger, rename the table, create the new
 * table, copy each row with rewritten JSON, then drop the old table. The two `ticket_meta` methods
 * read the current column names and add only the columns that are missing. The nested classes
 * carry no data or logic; each only creates an instance of itself in a static initializer.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;
import java.util.Map;

public final class FavoriteMigration {

  public final SharedPrefsWrapper dao;

  static {
    new Placeholder();
  }

  public FavoriteMigration(SharedPrefsWrapper dao) {
    this.dao = dao;
  }

  @SuppressLint("Range")
  public static void migrateFavorites(SQLiteDatabase db) {
    // The trigger is dropped before the rename so it does not stay attached to the renamed copy,
    // which still has the old `favorite_product_id` column.
    db.execSQL("DROP TRIGGER IF EXISTS fk_insert_favorite_favorite_product_id");
    db.execSQL("ALTER TABLE favorite RENAME TO favorite_old");
    // The integer `favorite_product_id` becomes `favorite_product_identifier`, a NOT NULL text
    // column that holds serialized `ActionResult` JSON.
    db.execSQL("CREATE TABLE favorite( favorite_id INTEGER PRIMARY KEY, backend_key TEXT, favorite_order INTEGER, favorite_name TEXT, favorite_product_identifier TEXT NOT NULL, product_ref TEXT, product_path TEXT, favorite_field_values TEXT, favorite_field_summary TEXT );");
    Cursor c = db.rawQuery(
      "SELECT favorite_id, backend_key, favorite_order, favorite_name, favorite_product_id, product_ref, product_path, favorite_field_values, favorite_field_summary FROM favorite_old",
      null
    );
    try {
    ContentValues cv = new ContentValues();
    while (c.moveToNext()) {
      cv.clear();
      int pid = c.getInt(c.getColumnIndex("favorite_product_id"));
      ActionResult productIdentifier = new ActionResult("TICKeos", "tickeos", String.valueOf(pid));
      String fieldValuesJson = c.getString(c.getColumnIndex("favorite_field_values"));
      // A null favorite_field_values parses to no product and is copied as it is.
      Product product = JsonSupport.gson.fromJson(String.valueOf(fieldValuesJson), Product.class);
      if (product != null) {
        // The parsed product's identifier is rebuilt from its own `productId`; each subproduct
        // below gets the same treatment.
        product.setIdentifier(new ActionResult(String.valueOf(product.getProductId())));
      }

      Map <String, Product> optionValues = product != null ? product.getSubproducts() : null;
      if (optionValues != null) {
        for (Map.Entry <String, Product> entry : optionValues.entrySet()) {
          Product optionValue = entry.getValue();
          optionValue.setIdentifier(new ActionResult(String.valueOf(optionValue.getProductId())));
          entry.setValue(optionValue);
        }
      }
      if (product != null) {
        product.setSubproducts(optionValues);
      }

      cv.put("favorite_id", c.getInt(c.getColumnIndex("favorite_id")));
      cv.put("backend_key", c.getString(c.getColumnIndex("backend_key")));
      // `favorite_order` is read as a string. SQLite's INTEGER affinity converts numeric text such
      // as "3" back to an integer on insert.
      cv.put("favorite_order", c.getString(c.getColumnIndex("favorite_order")));
      cv.put("favorite_name", c.getString(c.getColumnIndex("favorite_name")));
      cv.put("favorite_product_identifier", JsonSupport.gson.toJson(productIdentifier, ActionResult.class));
      cv.put("product_ref", c.getString(c.getColumnIndex("product_ref")));
      cv.put("product_path", c.getString(c.getColumnIndex("product_path")));
      // If the JSON did not parse to a product, the original text is copied unchanged, including
      // null.
      cv.put("favorite_field_values", product != null ? JsonSupport.gson.toJson(product) : fieldValuesJson);
      cv.put("favorite_field_summary", c.getString(c.getColumnIndex("favorite_field_summary")));
      db.insert("favorite", null, cv);
    }
    } finally {
      // The cursor is closed even if a row fails. In that case the `favorite_old` table is not
      // dropped, because the exception skips the next statement.
      c.close();
    }
    // The old table is dropped only after every row has been copied.
    db.execSQL("DROP TABLE favorite_old");
  }

  public static void addTicketMetaColumnsV1(SQLiteDatabase db) {
    List <String> ticketMetaColumns = WidgetDatabaseHelper.getColumnNames(db, "ticket_meta");
    // Each ALTER is guarded by the column check, so running the method again does not fail with a
    // duplicate-column error.
    if (!ticketMetaColumns.contains("activation")) {
      db.execSQL("ALTER TABLE ticket_meta ADD COLUMN activation TEXT;");
    }
    if (!ticketMetaColumns.contains("return_trip_validity_begin")) {
      db.execSQL("ALTER TABLE ticket_meta ADD COLUMN return_trip_validity_begin INTEGER;");
    }
    if (!ticketMetaColumns.contains("return_trip_validity_end")) {
      db.execSQL("ALTER TABLE ticket_meta ADD COLUMN return_trip_validity_end INTEGER;");
    }
  }

  public static void addTicketMetaColumnsV2(SQLiteDatabase db) {
    List <String> ticketMetaColumns = WidgetDatabaseHelper.getColumnNames(db, "ticket_meta");
    if (!ticketMetaColumns.contains("price")) {
      // These columns have no declared type, so under SQLite's rules they get BLOB (no) affinity
      // and keep values as they are stored.
      db.execSQL("ALTER TABLE ticket_meta ADD COLUMN price");
    }
    if (!ticketMetaColumns.contains("vat")) {
      db.execSQL("ALTER TABLE ticket_meta ADD COLUMN vat");
    }
    if (!ticketMetaColumns.contains("currency")) {
      db.execSQL("ALTER TABLE ticket_meta ADD COLUMN currency");
    }
  }

  /**
   * The `Holder` classes here and in the V2 and V3 classes do nothing beyond self-instantiation in
   * their static blocks.
   */
  public static final class TicketMetaMigrationV1 {

    static {
      new TicketMetaMigrationV1();
    }

    public static final class Holder {

      static {
        new Holder();
      }
    }
  }

  public static final class TicketMetaMigrationV2 {

    static {
      new TicketMetaMigrationV2();
    }

    public static final class Holder {

      static {
        new Holder();
      }
    }
  }

  public static final class TicketMetaMigrationV3 {

    static {
      new TicketMetaMigrationV3();
    }

    public static final class Holder {

      static {
        new Holder();
      }
    }
  }

  public static final class Placeholder {

  }
}
