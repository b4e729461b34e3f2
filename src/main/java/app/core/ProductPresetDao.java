/*
 * Room data access for the product_presets table, run as suspend operations through
 * CoroutinesRoom.execute. clear and insertAll are writes run inside a transaction, using a
 * reusable delete statement or an insertion adapter. getAll and getByKey are reads that run a
 * pooled query with a cancellation signal and map each row's identifier and cart_product columns
 * into a ProductPresetEntity. Each path releases what it acquires in finally blocks, so statements
 * and queries go back to their pools even when the work throws.
 */
package app.core;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.CoroutinesRoom;

public final class ProductPresetDao implements LogStorage {
   public final RoomDatabase database;
   public final EntityInsertionAdapter<ProductPresetEntity> insertAdapter;
   public final SharedSQLiteStatement deleteAdapter;

   public ProductPresetDao(RoomDatabase database) {
      this.database = database;
      Intrinsics.checkNotNullParameter(database, "database");
      this.insertAdapter = (new ProductPresetInsertAdapter(database));
      this.deleteAdapter = (new ProductPresetDeleteAdapter(database));
   }

   @Override
   public final Object clear(Continuation<? super Unit> continuation) {
      // The true flag marks the call as transactional, so Room runs it on its transaction
      // executor.
      return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
         @Override
         public final Unit call() {
            SharedSQLiteStatement deleteAdapter = ProductPresetDao.this.deleteAdapter;
            RoomDatabase db = ProductPresetDao.this.database;
            // The statement is acquired before the transaction starts and released in the outer
            // finally, so it returns to the shared pool even if beginTransaction or the delete
            // fails.
            SupportSQLiteStatement stmt = deleteAdapter.acquire();

            Unit result;
            try {
               db.beginTransaction();

               try {
                  stmt.executeUpdateDelete();
                  // Marking success before endTransaction is what commits the delete; any
                  // exception skips this line, and endTransaction then rolls back.
                  db.setTransactionSuccessful();
                  result = Unit.INSTANCE;
               } finally {
                  db.endTransaction();
               }
            } finally {
               deleteAdapter.release(stmt);
            }

            return result;
         }
      }, continuation);
   }

   @Override
   public final Object getAll(Continuation<? super List<ProductPresetEntity>> continuation) {
      // The 0 is the number of bind arguments, since this query has no placeholders.
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM product_presets", 0);
      CancellationSignal signal = new CancellationSignal();
      Callable<List<ProductPresetEntity>> callable = new Callable<List<ProductPresetEntity>>() {
         @Override
         public final List<ProductPresetEntity> call() {
            RoomDatabase db = ProductPresetDao.this.database;
            Cursor cursor = DBUtil.query(db, query, false);

            ArrayList<ProductPresetEntity> presets;
            try {
               int identifierIndex = CursorUtil.getColumnIndex(cursor, "identifier");
               int cartProductIndex = CursorUtil.getColumnIndex(cursor, "cart_product");
               // The list is presized with the row count so it does not grow while rows are added.
               presets = new ArrayList<>(cursor.getCount());

               while (cursor.moveToNext()) {
                  String identifier = cursor.getString(identifierIndex);
                  String cartProduct = cursor.getString(cartProductIndex);
                  presets.add(new ProductPresetEntity(identifier, cartProduct));
               }
            } finally {
               // The cursor is closed and the query released even if mapping a row throws, which
               // returns the query object to Room's pool.
               cursor.close();
               query.release();
            }

            return presets;
         }
      };
      // Reads pass false for the transaction flag and hand over the cancellation signal, so a
      // cancelled coroutine can cancel the running query.
      return CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
   }

   @Override
   public final Object insertAll(List<ProductPresetEntity> list, Continuation<? super Unit> continuation) {
      Callable<Unit> callable = new Callable<Unit>() {
         @Override
         public final Unit call() {
            ProductPresetDao.this.database.beginTransaction();
            try {
               // With INSERT OR ABORT, a constraint conflict on any row throws.
               // setTransactionSuccessful is then skipped, and endTransaction rolls back the rows
               // already inserted in this batch.
               ProductPresetDao.this.insertAdapter.insertAll(list);
               ProductPresetDao.this.database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               ProductPresetDao.this.database.endTransaction();
            }
         }
      };
      return CoroutinesRoom.execute(this.database, true, callable, continuation);
   }

   @Override
   public final Object getByKey(String identifier, Continuation<? super ProductPresetEntity> continuation) {
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM product_presets WHERE identifier = ?", 1);
      // Binding indexes are 1-based, so 1 fills the single placeholder.
      query.bindString(1, identifier);
      CancellationSignal signal = new CancellationSignal();
      Callable<ProductPresetEntity> callable = new Callable<ProductPresetEntity>() {
         @Override
         public final ProductPresetEntity call() {
            RoomDatabase db = ProductPresetDao.this.database;
            Cursor cursor = DBUtil.query(db, query, false);

            ProductPresetEntity preset;
            try {
               int identifierIndex = CursorUtil.getColumnIndex(cursor, "identifier");
               int cartProductIndex = CursorUtil.getColumnIndex(cursor, "cart_product");
               // Only the first matching row is read; when nothing matches, null is the suspend
               // result.
               if (cursor.moveToFirst()) {
                  String presetIdentifier = cursor.getString(identifierIndex);
                  String cartProduct = cursor.getString(cartProductIndex);
                  preset = new ProductPresetEntity(presetIdentifier, cartProduct);
               } else {
                  preset = null;
               }
            } finally {
               cursor.close();
               query.release();
            }

            return preset;
         }
      };
      return CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
   }
}
