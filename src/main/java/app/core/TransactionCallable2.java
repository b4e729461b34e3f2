/*
 * Callable that performs one insert of a StorageEntity through a CustomerStorageDao and yields
 * Unit as its result.
 */
package app.core;

import androidx.room.RoomDatabase;
import java.util.concurrent.Callable;
import kotlin.Unit;

class TransactionCallable2 implements Callable {
   public final CustomerStorageDao dao;
   public final StorageEntity entity;

   public TransactionCallable2(CustomerStorageDao dao, StorageEntity entity) {
      this.dao = dao;
      this.entity = entity;
   }

   // Writes the entity inside a database transaction.
   @Override
   public final Object call() {
      CustomerStorageDao dao = this.dao;
      RoomDatabase database = dao.database;
      database.beginTransaction();
      try {
         dao.insertAdapter.insert(this.entity);
         // The insert commits only if this line is reached; if insert throws, endTransaction rolls
         // it back and the exception propagates to the caller.
         database.setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         database.endTransaction();
      }
   }
}
