/*
 * Looks up map points stored in a SQLite table named point and turns cursor rows into
 * ClickableTrip objects. findPoint checks a 64-entry LRU cache keyed by type and point id, and
 * queries the database obtained through getDatabase on a miss. It then caches either the point or
 * a shared NullObject, so repeated misses also skip the query. checkPointTable inspects the
 * table's columns once to record whether parent_id and layer exist.
 */
package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.collection.LruCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PointDatabase {
   public final LruCache<String, Object> cache = new LruCache<>(64);
   public SQLiteDatabase database;
   public boolean hasLayerColumn = false;
   public boolean initialized = false;
   public static final PointDatabase INSTANCE = new PointDatabase();
   public static final NullObject nullObject = new NullObject();

   /**
    * Reopens through MapRepository whenever the handle is null or closed, so a closed handle is
    * replaced rather than used.
    */
   public final SQLiteDatabase getDatabase() throws ProcessingException {
      SQLiteDatabase db = this.database;
      if (db == null || !db.isOpen()) {
         db = MapRepository.getInstance().openDatabase();
         this.database = db;
      }

      return db;
   }

   /**
    * Columns are looked up by name for each row. layer is optional and stays null when the cursor
    * has no such column (getColumnIndex returns -1). GeoPoint is passed longitude first.
    */
   public static ClickableTrip readPoint(Cursor cursor) {
      int type = cursor.getInt(cursor.getColumnIndex("type"));
      int id = cursor.getInt(cursor.getColumnIndex("id"));
      String pointId = cursor.getString(cursor.getColumnIndex("point_id"));
      String name = cursor.getString(cursor.getColumnIndex("name"));
      String region = cursor.getString(cursor.getColumnIndex("region"));
      double latitude = cursor.getDouble(cursor.getColumnIndex("latitude"));
      double longitude = cursor.getDouble(cursor.getColumnIndex("longitude"));
      int bikeAndRide = cursor.getInt(cursor.getColumnIndex("bike_and_ride"));
      int parkAndRide = cursor.getInt(cursor.getColumnIndex("park_and_ride"));
      int handicappedAccessible = cursor.getInt(cursor.getColumnIndex("handicapped_accessible"));
      int elevatorInfo = cursor.getInt(cursor.getColumnIndex("elivator_information_available"));
      int layerIndex = cursor.getColumnIndex("layer");
      String layer = null;
      if (layerIndex != -1) {
         layer = cursor.getString(layerIndex);
      }

      ClickableTrip point = new ClickableTrip(pointId, type, name, region, new GeoPoint(longitude, latitude), id, bikeAndRide, parkAndRide, handicappedAccessible, elevatorInfo);
      point.layer = layer;
      return point;
   }

   /**
    * The interrupt check runs at count 0, 64, 128 and so on, i.e. after rows 1, 65 and 129, so a
    * long read can be abandoned with InterruptedException. An empty cursor returns the immutable
    * empty list.
    */
   public static List<ClickableTrip> readPoints(Cursor cursor) throws InterruptedException {
      if (cursor.moveToNext()) {
         ArrayList<ClickableTrip> list = new ArrayList<>(cursor.getCount());

         int count = 0;
         while (true) {
            list.add(readPoint(cursor));
            // check for interruption every 64 rows
            if (count % 64 == 0 && Thread.currentThread().isInterrupted()) {
               throw new InterruptedException();
            }
            count++;
            if (!cursor.moveToNext()) {
               return list;
            }
         }
      } else {
         return Collections.emptyList();
      }
   }

   /**
    * Runs once, and only if database has already been set by another call. With database still
    * null, initialized stays false and the check is retried on the next call.
    */
   public final void checkPointTable() {
      if (!this.initialized) {
         SQLiteDatabase db = this.database;
         if (db != null) {
            this.initialized = true;
            ArrayList<String> columns = new ArrayList<>();

            Cursor cursor = db.rawQuery("PRAGMA table_info(point)", null);
            while (cursor.moveToNext()) {
               columns.add(cursor.getString(cursor.getColumnIndex("name")));
            }
            cursor.close();

            // Both columns must be present for hasLayerColumn to be true.
            this.hasLayerColumn = columns.contains("parent_id") && columns.contains("layer");
         }
      }

   }

   public final ClickableTrip findPoint(int type, String pointId) {
      if (pointId == null) {
         return null;
      }
      // Example: type 2 and point id "A1" give the key "2_fi_point_A1".
      String key = type + "_fi_point_" + pointId;
      Object cached = this.cache.get(key);
      NullObject empty = nullObject;
      if (cached != null) {
         // The NullObject sentinel stands for a cached miss, because LruCache does not accept null
         // values.
         return cached != empty ? (ClickableTrip) cached : null;
      }
      // The int type is concatenated into the SQL, while pointId is passed as a bound argument.
      String sql = "SELECT * FROM point WHERE point_id = ? AND type = " + type + " LIMIT 1";
      Cursor cursor = null;
      try {
         cursor = this.getDatabase().rawQuery(sql, new String[]{pointId});
         if (!cursor.moveToNext()) {
            this.cache.put(key, empty);
            return null;
         }

         ClickableTrip point = readPoint(cursor);
         this.cache.put(key, point);
         return point;
      } catch (Exception e) {
         ErrorLogger.logException("v57", e);
         return null;
      } finally {
         if (cursor != null) {
            cursor.close();
         }
      }
   }

   public static final class NullObject {
      @Override
      public String toString() {
         return "nullobj";
      }
   }
}
