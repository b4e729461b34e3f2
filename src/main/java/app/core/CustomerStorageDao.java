/*
 * Room data access for the customer_storage table, whose rows pair a name with a JSON string. Each
 * write method wraps one statement in a transaction and runs it as a suspend call through
 * CoroutinesRoom.execute. getAll reads once, while observeById returns a Flow that reruns its
 * query whenever the table changes. The shared statements are built once in the constructor and
 * acquired and released around each use.
 */
package app.core;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

public final class CustomerStorageDao implements Repository2 {
  public final RoomDatabase database;
  public final EntityInsertionAdapter<StorageEntity> insertAdapter;
  public final SharedSQLiteStatement updateAdapter;
  public final SharedSQLiteStatement deleteAdapter;
  public final SharedSQLiteStatement deleteAllAdapter;

  public CustomerStorageDao(RoomDatabase database) {
    this.database = database;
    // The null check runs after the field is set, but a null database is still rejected before any
    // statement is built.
    Intrinsics.checkNotNullParameter(database, "database");
    this.insertAdapter = new CustomerStorageInsertAdapter(database);
    this.updateAdapter = new UpdateAdapter(database);
    this.deleteAdapter = new CustomerStorageDeleteAdapter(database);
    this.deleteAllAdapter = new DeleteAllAdapter(database);
  }

  @Override
  public final Object deleteAll(Continuation<? super Unit> io) {
    Callable f1 =
        new Callable() {
          @Override
          public final Object call() {
            CustomerStorageDao dao = CustomerStorageDao.this;
            SharedSQLiteStatement e1 = dao.deleteAllAdapter;
            SharedSQLiteStatement e2 = dao.deleteAllAdapter;
            RoomDatabase a1 = dao.database;
            // The statement is acquired outside the transaction and released in the outer finally,
            // so it returns to the pool even if execute or the transaction fails.
            SupportSQLiteStatement i = e1.acquire();
            Unit a2;
            try {
              a1.beginTransaction();
              try {
                i.execute();
                // Marking success before endTransaction commits the work; an exception from
                // execute skips this line, and the transaction rolls back.
                a1.setTransactionSuccessful();
                a2 = Unit.INSTANCE;
              } finally {
                a1.endTransaction();
              }
            } finally {
              e2.release(i);
            }
            return a2;
          }
        };
    // The true argument is Room's inTransaction flag for this write.
    return CoroutinesRoom.execute(this.database, true, f1, io);
  }

  @Override
  public final Object getAll(Continuation<? super List<StorageEntity>> io) {
    RoomSQLiteQuery relVar = RoomSQLiteQuery.acquire("SELECT * FROM customer_storage", 0);
    // The signal lets Room cancel the running query when the calling coroutine is cancelled.
    CancellationSignal signal = new CancellationSignal();
    Callable g1 =
        new Callable() {
          @Override
          public final Object call() {
            RoomDatabase a1 = CustomerStorageDao.this.database;
            RoomSQLiteQuery d1 = relVar;
            Cursor cursor = DBUtil.query(a1, d1, false);
            ArrayList list;
            try {
              // Column indices are looked up once by name, and the lookup throws if a column is
              // missing.
              int b1 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
              int b2 = CursorUtil.getColumnIndexOrThrow(cursor, "json_map");
              // The list is presized to the row count; an empty table yields an empty list, never
              // null.
              list = new ArrayList(cursor.getCount());
              while (cursor.moveToNext()) {
                String string = cursor.getString(b1);
                String string2 = cursor.getString(b2);
                list.add(new StorageEntity(string, string2));
              }
            } finally {
              cursor.close();
              // Releasing the query returns it to Room's shared pool, so it must not be used after
              // this call.
              d1.release();
            }
            return list;
          }
        };
    return CoroutinesRoom.execute(
        this.database, false, signal, g1, io);
  }

  @Override
  public final Object delete(String name, Continuation<? super Unit> io) {
    Callable e1 =
        new Callable() {
          @Override
          public final Object call() {
            CustomerStorageDao dao = CustomerStorageDao.this;
            SharedSQLiteStatement d1 = dao.deleteAdapter;
            SharedSQLiteStatement d2 = dao.deleteAdapter;
            RoomDatabase a1 = dao.database;
            SupportSQLiteStatement i = d1.acquire();
            // Binds the name to the single placeholder; deleting a name that has no row changes
            // nothing.
            i.bindString(1, name);
            Unit a2;
            try {
              a1.beginTransaction();
              try {
                i.execute();
                a1.setTransactionSuccessful();
                a2 = Unit.INSTANCE;
              } finally {
                a1.endTransaction();
              }
            } finally {
              d2.release(i);
            }
            return a2;
          }
        };
    return CoroutinesRoom.execute(this.database, true, e1, io);
  }

  @Override
  public final Flow<StorageEntity> observeById(String name) {
    RoomSQLiteQuery d1 =
        RoomSQLiteQuery.acquire("SELECT * FROM customer_storage WHERE name = ?", 1);
    // The query is bound once here and reused each time the Flow reruns.
    d1.bindString(1, name);
    String[] tables = {"customer_storage"};
    NameJsonMapLoader loader = new NameJsonMapLoader(this, d1);
    return CoroutinesRoom.createFlow(this.database, false, tables, loader);
  }

  @Override
  public final Object update(String name, String json, Continuation<? super Unit> io) {
    Callable updateCallable =
        new Callable() {
          @Override
          public final Object call() {
            CustomerStorageDao dao = CustomerStorageDao.this;
            SupportSQLiteStatement i = dao.updateAdapter.acquire();
            // Positions follow the SQL: index 1 is the new JSON and index 2 is the name in the
            // WHERE clause.
            i.bindString(1, json);
            i.bindString(2, name);
            try {
              dao.database.beginTransaction();
              try {
                // An unknown name updates zero rows and still commits without error.
                i.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
                return Unit.INSTANCE;
              } finally {
                dao.database.endTransaction();
              }
            } finally {
              dao.updateAdapter.release(i);
            }
          }
        };
    return CoroutinesRoom.execute(this.database, true, updateCallable, io);
  }

  @Override
  public final Object insert(StorageEntity entity, Continuation<? super Unit> io) {
    // The insert itself runs in TransactionCallable2, which receives this DAO and the entity.
    TransactionCallable2 insertCallable = new TransactionCallable2(this, entity);
    return CoroutinesRoom.execute(this.database, true, insertCallable, io);
  }
}
