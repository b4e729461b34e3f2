/*
 * Room data access for the intermediate_stations table. The constructor creates the two converters
 * first, then the insert and delete adapters and three shared delete statements, all bound to one
 * RoomDatabase; the insert adapter reads the converters back through this DAO. The suspending
 * writes hand a Callable to CoroutinesRoom.execute with the transaction flag set, the two find
 * methods block on the caller's thread and return one row or null, and the two getUnuploaded
 * methods run a cancellable read returning a list. Each read maps rows alike and throws when
 * timestamp or signal origin converts to null.
 */
package app.core;

import androidx.room.EntityInsertionAdapter;
import kotlin.coroutines.Continuation;
import android.database.Cursor;
import android.os.CancellationSignal;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import androidx.room.CoroutinesRoom;

public final class StationDaoImpl implements StationDao {
   /**
    * Converts between Instant and the Long stored in the timestamp column, for both bound
    * parameters and read rows; the insert adapter reaches it through this field.
    */
   public final InstantConverter __instantConverter;
   /**
    * Turns the stored signalOrigin integer, or null, back into a SignalOrigin when rows are read.
    */
   public final SignalOriginConverter __signalOriginConverter;
   /**
    * The database every adapter, statement and query here is tied to; transactions are begun and
    * ended on it directly.
    */
   public final RoomDatabase __db;
   /**
    * Whole-entity adapters: the insertion one writes all ten columns, and the deletion one matches
    * rows by id only.
    */
   public final EntityInsertionAdapter<IntermediateStation> __insertionAdapterOfIntermediateStation;
   public final EntityDeletionOrUpdateAdapter<IntermediateStation> __deletionAdapterOfIntermediateStation;
   /**
    * Each shared statement is compiled once and lent out by acquire; every caller must release it
    * in a finally so the next call can reuse it.
    */
   public final SharedSQLiteStatement __preparedStmtOfDeleteUploaded;
   public final SharedSQLiteStatement __preparedStmtOfDeleteBefore;
   public final SharedSQLiteStatement __preparedStmtOfClearAll;

   public StationDaoImpl(RoomDatabase database) {
      this.__instantConverter = new InstantConverter();
      this.__signalOriginConverter = new SignalOriginConverter();
      this.__db = database;
      // Receives this so bind can reach the converters; that works because both converter fields
      // are already assigned on the lines above.
      this.__insertionAdapterOfIntermediateStation = new IntermediateStationInsertAdapter(this, database);
      this.__deletionAdapterOfIntermediateStation = new IntermediateStationDeleteAdapter(database);
      this.__preparedStmtOfDeleteUploaded = new DeleteUploadedStatement(database);
      this.__preparedStmtOfClearAll = new DeleteAllStatement(database);
      this.__preparedStmtOfDeleteBefore = new DeleteBeforeStatement(database);
   }

   /**
    * Suspends until the rows whose timestamp is at or after instant are deleted in one
    * transaction, following DeleteBeforeStatement's >= comparison. Example: rows at 10, 20 and 30
    * with instant 20 leave only the row at 10.
    */
   @Override
   public final Object deleteBefore(final Instant instant, Continuation<? super Unit> continuation) {
      Callable<Unit> task = new Callable<Unit>() {
         @Override
         public Unit call() {
            StationDaoImpl dao = StationDaoImpl.this;
            SharedSQLiteStatement statementQuery = dao.__preparedStmtOfDeleteBefore;
            RoomDatabase db = dao.__db;
            // Acquire comes before the try, so the release in the outer finally only ever sees a
            // statement that was actually obtained.
            SupportSQLiteStatement statement = statementQuery.acquire();
            // getClass only null-checks the converter field; the conversion is a static call.
            dao.__instantConverter.getClass();
            Long millis = InstantConverter.toMillis(instant);
            // A null instant binds SQL NULL, and a comparison with NULL is never true, so no row
            // is deleted.
            if (millis == null) {
               statement.bindNull(1);
            } else {
               statement.bindLong(1, millis);
            }

            Unit result;
            try {
               db.beginTransaction();
               try {
                  // The count of deleted rows that executeUpdateDelete returns is not used.
                  statement.executeUpdateDelete();
                  db.setTransactionSuccessful();
                  result = Unit.INSTANCE;
               } finally {
                  // endTransaction commits only when setTransactionSuccessful ran; an exception
                  // before that rolls the delete back.
                  db.endTransaction();
               }
            } finally {
               // Release sits in the outer finally so the pooled statement goes back even when
               // beginning or ending the transaction throws.
               statementQuery.release(statement);
            }

            return result;
         }
      };
      // The true flag tells Room this work is transactional; the continuation resumes with Unit
      // once it finishes.
      return CoroutinesRoom.execute(this.__db, true, task, continuation);
   }

   /**
    * Deletes each given station by id in one transaction, so on an exception none of the deletions
    * stay; an id with no row simply matches nothing.
    */
   @Override
   public final Object delete(final List<IntermediateStation> stations, Continuation<? super Unit> continuation) {
      Callable<Unit> task = new Callable<Unit>() {
         @Override
         public Unit call() {
            StationDaoImpl dao = StationDaoImpl.this;
            RoomDatabase db = dao.__db;
            db.beginTransaction();
            try {
               dao.__deletionAdapterOfIntermediateStation.handleMultiple(stations);
               db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               db.endTransaction();
            }
         }
      };
      return CoroutinesRoom.execute(this.__db, true, task, continuation);
   }

   /**
    * Deletes all rows with isUploaded = 1 in one transaction, following the same acquire,
    * transaction and release order as deleteBefore, with nothing to bind.
    */
   @Override
   public final Object deleteUploaded(Continuation<? super Unit> continuation) {
      Callable<Unit> task = new Callable<Unit>() {
         @Override
         public Unit call() {
            StationDaoImpl dao = StationDaoImpl.this;
            SharedSQLiteStatement statementQuery = dao.__preparedStmtOfDeleteUploaded;
            // Both names refer to the same pooled statement; acquire and release must pair on one
            // SharedSQLiteStatement.
            SharedSQLiteStatement releasingQuery = dao.__preparedStmtOfDeleteUploaded;
            RoomDatabase db = dao.__db;
            SupportSQLiteStatement statement = statementQuery.acquire();
            Unit result;
            try {
               db.beginTransaction();
               try {
                  statement.executeUpdateDelete();
                  db.setTransactionSuccessful();
                  result = Unit.INSTANCE;
               } finally {
                  db.endTransaction();
               }
            } finally {
               releasingQuery.release(statement);
            }

            return result;
         }
      };
      return CoroutinesRoom.execute(this.__db, true, task, continuation);
   }

   /**
    * Removes every row in one transaction.
    */
   @Override
   public final Object clearAll(Continuation<? super Unit> continuation) {
      Callable<Unit> task = new Callable<Unit>() {
         @Override
         public Unit call() {
            // Acquired before the try, as in the other shared-statement deletes, so a failed
            // acquire never reaches release.
            SupportSQLiteStatement statement = StationDaoImpl.this.__preparedStmtOfClearAll.acquire();
            try {
               StationDaoImpl.this.__db.beginTransaction();
               try {
                  statement.executeUpdateDelete();
                  StationDaoImpl.this.__db.setTransactionSuccessful();
                  return Unit.INSTANCE;
               } finally {
                  StationDaoImpl.this.__db.endTransaction();
               }
            } finally {
               StationDaoImpl.this.__preparedStmtOfClearAll.release(statement);
            }
         }
      };
      return CoroutinesRoom.execute(this.__db, true, task, continuation);
   }

   /**
    * Hands the list and this DAO to a MarkStationsUploaded callable and runs it with the
    * transaction flag set; what it writes is decided inside that callable.
    */
   @Override
   public final Object insertAll(ArrayList stations, Continuation continuation) {
      MarkStationsUploaded task = new MarkStationsUploaded(this, stations);
      return CoroutinesRoom.execute(this.__db, true, task, continuation);
   }

   /**
    * Blocking lookup of the newest row of one recording with from <= timestamp <= to, or null when
    * none matches. Example: rows at 10, 20 and 30 with from 15 and to 30 return the row at 30;
    * with to 25 they return the row at 20.
    */
   @Override
   public final IntermediateStation findLatestStation(String recordingId, Instant from, Instant to) {
      // The pooled query is sized for its 3 placeholders and must be released after use, which the
      // finally below does.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM intermediate_stations WHERE recordingId = ? AND timestamp >= ? AND timestamp <= ? ORDER BY timestamp DESC LIMIT 1", 3);
      query.bindString(1, recordingId);
      this.__instantConverter.getClass();
      Long fromMillis = InstantConverter.toMillis(from);
      // A null bound binds NULL, which matches no row, so the method then returns null.
      if (fromMillis == null) {
         query.bindNull(2);
      } else {
         query.bindLong(2, fromMillis);
      }

      Long toMillis = InstantConverter.toMillis(to);
      if (toMillis == null) {
         query.bindNull(3);
      } else {
         query.bindLong(3, toMillis);
      }

      // Room rejects this blocking read when it is called from within a suspending transaction.
      RoomDatabase db = this.__db;
      db.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(db, query, false);
      IntermediateStation station;
      try {
         // Indexes are looked up by column name, so the order of the SELECT * columns does not
         // matter; a missing column throws IllegalArgumentException.
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int recordingIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recordingId");
         int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
         int parentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
         int stationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stationId");
         int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
         int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
         int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
         int signalOriginIndex = CursorUtil.getColumnIndexOrThrow(cursor, "signalOrigin");
         int isUploadedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isUploaded");
         station = null;
         // moveToFirst is false on an empty result, which leaves station null.
         if (cursor.moveToFirst()) {
            long id = cursor.getLong(idIndex);
            String storedRecordingId = cursor.getString(recordingIdIndex);
            // A NULL column passes null to the converter, and a null Instant is rejected because
            // the entity requires one.
            Instant timestamp = InstantConverter.fromMillis(cursor.isNull(timestampIndex) ? null : Long.valueOf(cursor.getLong(timestampIndex)));
            if (timestamp == null) {
               throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
            }

            // parentId is the only text column checked for NULL here; stationId and name are read
            // as they are.
            String parentId = cursor.isNull(parentIdIndex) ? null : cursor.getString(parentIdIndex);
            String stationId = cursor.getString(stationIdIndex);
            String name = cursor.getString(nameIndex);
            double latitude = cursor.getDouble(latitudeIndex);
            double longitude = cursor.getDouble(longitudeIndex);
            // The signalOrigin column may hold NULL; the converter maps the code or null, and a
            // null outcome throws.
            Integer originCode = !cursor.isNull(signalOriginIndex) ? Integer.valueOf(cursor.getInt(signalOriginIndex)) : null;
            this.__signalOriginConverter.getClass();
            SignalOrigin signalOrigin = SignalOriginConverter.toSignalOrigin(originCode);
            if (signalOrigin == null) {
               throw new IllegalStateException("Expected NON-NULL 'de.rendavia.xixo.sdk.transportation.SignalOrigin', but it was NULL.");
            }

            // Any non-zero stored value reads as uploaded.
            boolean isUploaded = cursor.getInt(isUploadedIndex) != 0;
            station = new IntermediateStation(id, storedRecordingId, timestamp, parentId, stationId, name, latitude, longitude, signalOrigin, isUploaded);
         }
      } finally {
         // Closing the cursor and releasing the query run even when mapping throws.
         cursor.close();
         query.release();
      }

      return station;
   }

   /**
    * Blocking lookup of the earliest row in the latest unbroken run of one station key at or
    * before instant, where a row's key is parentId, or stationId when parentId is null. The
    * subquery takes the newest timestamp before instant among same-recording rows with a different
    * key; the outer query keeps rows of this key after that and at or before instant, oldest
    * first. If no other key exists, coalesce yields timestamp - 1, which every row exceeds.
    * Example: A@10, B@20, A@30, A@40 with instant 40 and key A: the subquery gives 20, so the row
    * at 30 returns.
    */
   @Override
   public final IntermediateStation findPreviousStation(String recordingId, String stationKey, Instant instant) {
      // Six placeholders: recording, key and instant for the outer query, then the same three
      // again for the subquery.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT * FROM intermediate_stations\n        WHERE recordingId = ?\n          AND coalesce(parentId, stationId) = ?\n          AND timestamp <= ?\n          AND timestamp > coalesce((\n              SELECT timestamp FROM intermediate_stations\n              WHERE recordingId = ?\n                AND coalesce(parentId, stationId) != ?\n                AND timestamp < ?\n              ORDER BY timestamp DESC), timestamp - 1)\n        ORDER BY timestamp ASC LIMIT 1", 6);
      query.bindString(1, recordingId);
      query.bindString(2, stationKey);
      this.__instantConverter.getClass();
      Long millis = InstantConverter.toMillis(instant);
      // A null instant makes both timestamp comparisons NULL, so no row matches and null is
      // returned.
      if (millis == null) {
         query.bindNull(3);
      } else {
         query.bindLong(3, millis);
      }

      query.bindString(4, recordingId);
      query.bindString(5, stationKey);
      Long innerMillis = InstantConverter.toMillis(instant);
      if (innerMillis == null) {
         query.bindNull(6);
      } else {
         query.bindLong(6, innerMillis);
      }

      // The row mapping below matches findLatestStation column for column.
      RoomDatabase db = this.__db;
      db.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(db, query, false);
      IntermediateStation station;
      try {
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int recordingIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recordingId");
         int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
         int parentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
         int stationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stationId");
         int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
         int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
         int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
         int signalOriginIndex = CursorUtil.getColumnIndexOrThrow(cursor, "signalOrigin");
         int isUploadedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isUploaded");
         station = null;
         if (cursor.moveToFirst()) {
            long id = cursor.getLong(idIndex);
            String storedRecordingId = cursor.getString(recordingIdIndex);
            Instant timestamp = InstantConverter.fromMillis(cursor.isNull(timestampIndex) ? null : Long.valueOf(cursor.getLong(timestampIndex)));
            if (timestamp == null) {
               throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
            }

            String parentId = cursor.isNull(parentIdIndex) ? null : cursor.getString(parentIdIndex);
            String stationId = cursor.getString(stationIdIndex);
            String name = cursor.getString(nameIndex);
            double latitude = cursor.getDouble(latitudeIndex);
            double longitude = cursor.getDouble(longitudeIndex);
            Integer originCode = !cursor.isNull(signalOriginIndex) ? Integer.valueOf(cursor.getInt(signalOriginIndex)) : null;
            this.__signalOriginConverter.getClass();
            SignalOrigin signalOrigin = SignalOriginConverter.toSignalOrigin(originCode);
            if (signalOrigin == null) {
               throw new IllegalStateException("Expected NON-NULL 'de.rendavia.xixo.sdk.transportation.SignalOrigin', but it was NULL.");
            }

            boolean isUploaded = cursor.getInt(isUploadedIndex) != 0;
            station = new IntermediateStation(id, storedRecordingId, timestamp, parentId, stationId, name, latitude, longitude, signalOrigin, isUploaded);
         }
      } finally {
         cursor.close();
         query.release();
      }

      return station;
   }

   /**
    * Suspends until up to limit rows with isUploaded = 0 are loaded; with no ORDER BY, which rows
    * come back is not defined.
    */
   @Override
   public final Object getUnuploaded(int limit, Continuation<? super List<IntermediateStation>> continuation) {
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM intermediate_stations WHERE isUploaded = 0 LIMIT ?", 1);
      // limit is passed along with its placeholder index 1; this method never binds it itself.
      CancellationSignal signal = CommonUtils.createCancellationSignal(query, limit, 1);
      Callable<List<IntermediateStation>> loader = new Callable<List<IntermediateStation>>() {
         @Override
         public List<IntermediateStation> call() {
            StationDaoImpl dao = StationDaoImpl.this;
            // The query is declared final so this callable can read it and release it later, on
            // the thread Room runs it on.
            Cursor cursor = DBUtil.query(dao.__db, query, false);
            ArrayList<IntermediateStation> stations;
            try {
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int recordingIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recordingId");
               int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
               int parentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
               int stationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stationId");
               int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
               int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
               int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
               int signalOriginIndex = CursorUtil.getColumnIndexOrThrow(cursor, "signalOrigin");
               int isUploadedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isUploaded");
               // Presized to the row count; no matching rows give an empty list, never null.
               stations = new ArrayList<>(cursor.getCount());
               while (cursor.moveToNext()) {
                  long id = cursor.getLong(idIndex);
                  String recordingId = cursor.getString(recordingIdIndex);
                  // Declared inside the loop so a NULL signalOrigin column does not pick up the
                  // previous row's code.
                  Integer originCode = null;
                  Long millis = cursor.isNull(timestampIndex) ? null : Long.valueOf(cursor.getLong(timestampIndex));
                  dao.__instantConverter.getClass();
                  Instant timestamp = InstantConverter.fromMillis(millis);
                  if (timestamp == null) {
                     throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                  }

                  String parentId = cursor.isNull(parentIdIndex) ? null : cursor.getString(parentIdIndex);
                  String stationId = cursor.getString(stationIdIndex);
                  String name = cursor.getString(nameIndex);
                  double latitude = cursor.getDouble(latitudeIndex);
                  double longitude = cursor.getDouble(longitudeIndex);
                  if (!cursor.isNull(signalOriginIndex)) {
                     originCode = cursor.getInt(signalOriginIndex);
                  }

                  dao.__signalOriginConverter.getClass();
                  SignalOrigin signalOrigin = SignalOriginConverter.toSignalOrigin(originCode);
                  if (signalOrigin == null) {
                     throw new IllegalStateException("Expected NON-NULL 'de.rendavia.xixo.sdk.transportation.SignalOrigin', but it was NULL.");
                  }

                  boolean isUploaded = cursor.getInt(isUploadedIndex) != 0;
                  stations.add(new IntermediateStation(id, recordingId, timestamp, parentId, stationId, name, latitude, longitude, signalOrigin, isUploaded));
               }
            } finally {
               cursor.close();
               // Releasing here rather than in the outer method ties the query's lifetime to the
               // callable that reads it.
               query.release();
            }

            return stations;
         }
      };
      // false means this read runs without a transaction; the signal lets Room cancel the running
      // query when the coroutine is cancelled.
      return CoroutinesRoom.execute(this.__db, false, signal, loader, continuation);
   }

   /**
    * Like getUnuploaded, but only rows with timestamp strictly before instant; instant fills
    * placeholder 1 and limit placeholder 2. Example: rows at 10, 20 and 30 with instant 20 and
    * limit 5 give just the row at 10.
    */
   @Override
   public final Object getUnuploadedBefore(int limit, Instant instant, Continuation<? super List<IntermediateStation>> continuation) {
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM intermediate_stations WHERE isUploaded = 0 AND timestamp < ? LIMIT ?", 2);
      this.__instantConverter.getClass();
      Long millis = InstantConverter.toMillis(instant);
      // A null instant matches no row, so the list comes back empty.
      if (millis == null) {
         query.bindNull(1);
      } else {
         query.bindLong(1, millis);
      }

      // Index 2 matches the limit placeholder's position after the timestamp placeholder.
      CancellationSignal signal = CommonUtils.createCancellationSignal(query, limit, 2);
      Callable<List<IntermediateStation>> loader = new Callable<List<IntermediateStation>>() {
         @Override
         public List<IntermediateStation> call() {
            StationDaoImpl dao = StationDaoImpl.this;
            Cursor cursor = DBUtil.query(dao.__db, query, false);
            ArrayList<IntermediateStation> stations;
            try {
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int recordingIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recordingId");
               int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
               int parentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
               int stationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stationId");
               int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
               int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
               int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
               int signalOriginIndex = CursorUtil.getColumnIndexOrThrow(cursor, "signalOrigin");
               int isUploadedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isUploaded");
               stations = new ArrayList<>(cursor.getCount());
               while (cursor.moveToNext()) {
                  long id = cursor.getLong(idIndex);
                  String recordingId = cursor.getString(recordingIdIndex);
                  // Reset for each row so a NULL column never reuses an earlier row's code.
                  Integer originCode = null;
                  Long storedMillis = cursor.isNull(timestampIndex) ? null : Long.valueOf(cursor.getLong(timestampIndex));
                  dao.__instantConverter.getClass();
                  Instant timestamp = InstantConverter.fromMillis(storedMillis);
                  if (timestamp == null) {
                     throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                  }

                  String parentId = cursor.isNull(parentIdIndex) ? null : cursor.getString(parentIdIndex);
                  String stationId = cursor.getString(stationIdIndex);
                  String name = cursor.getString(nameIndex);
                  double latitude = cursor.getDouble(latitudeIndex);
                  double longitude = cursor.getDouble(longitudeIndex);
                  if (!cursor.isNull(signalOriginIndex)) {
                     originCode = cursor.getInt(signalOriginIndex);
                  }

                  dao.__signalOriginConverter.getClass();
                  SignalOrigin signalOrigin = SignalOriginConverter.toSignalOrigin(originCode);
                  if (signalOrigin == null) {
                     throw new IllegalStateException("Expected NON-NULL 'de.rendavia.xixo.sdk.transportation.SignalOrigin', but it was NULL.");
                  }

                  boolean isUploaded = cursor.getInt(isUploadedIndex) != 0;
                  stations.add(new IntermediateStation(id, recordingId, timestamp, parentId, stationId, name, latitude, longitude, signalOrigin, isUploaded));
               }
            } finally {
               cursor.close();
               query.release();
            }

            return stations;
         }
      };
      return CoroutinesRoom.execute(this.__db, false, signal, loader, continuation);
   }

   /**
    * Blocking insert on the caller's thread in its own transaction; the adapter binds every
    * column, and a constraint failure under OR ABORT throws and rolls the transaction back.
    */
   @Override
   public final void insert(IntermediateStation station) {
      // Calling this from within a suspending transaction throws before any transaction is begun
      // here.
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertionAdapterOfIntermediateStation.insert(station);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }
   }
}
