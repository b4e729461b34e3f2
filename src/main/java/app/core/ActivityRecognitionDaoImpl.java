/*
 * Implements the activity-recognition DAO on a Room database, reading and writing
 * activity_recognitions rows and their child detected_activities rows. The constructor builds the
 * insert and delete adapters and shared statements, all bound to one database, plus the converter
 * between Instant and stored longs. Methods taking a continuation wrap their work in a Callable
 * and hand it to CoroutinesRoom.execute with inTransaction set; blocking methods open their own
 * transaction. Reads that return recognitions with their detected activities first collect
 * recognition ids, then fill child lists through attachDetectedActivities, and pair each row with
 * its list.
 */
package app.core;

import kotlin.Unit;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.collections.MapsKt;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Each write method runs its work between database.beginTransaction() and database.endTransaction(). q() is reached only if
 * the work did not throw.
 */
public final class ActivityRecognitionDaoImpl extends ActivityRecognitionDao
{
    public final androidx.room.EntityInsertionAdapter<ActivityRecognitionEntity> activityInsertAdapter;
    public final EntityDeletionOrUpdateAdapter<ActivityRecognitionEntity> activityDeleteAdapter;
    public final androidx.room.EntityInsertionAdapter<DetectedActivityEntity> detectedActivityInsertAdapter;
    /**
     * Shared statements are compiled once and reused; each use must acquire and then release them,
     * as updateLastSeen does.
     */
    public final SharedSQLiteStatement deleteUploadedStatement;
    public final SharedSQLiteStatement deleteUploadedBeforeStatement;
    public final SharedSQLiteStatement deleteUserStatement;
    public final InstantConverter converters = new InstantConverter();
    public final RoomDatabase database;


    public ActivityRecognitionDaoImpl(RoomDatabase db)
    {
        database = db;
        activityInsertAdapter = new ActivityInsertAdapter(this, db);
        detectedActivityInsertAdapter = new DetectedActivityInsertAdapter(db);
        activityDeleteAdapter = new ActivityDeleteAdapter(db);
        deleteUploadedStatement = new DeleteUploadedActivityRecognitionsQuery(db);
        deleteUploadedBeforeStatement = new DeleteUploadedBeforeQuery(db);
        deleteUserStatement = new DeleteUserQuery(db);
    }

    /**
     * Fills the lists already stored in detectedById, keyed by recognition id, with matching
     * detected_activities rows; it adds to those lists and builds no new map. An empty map runs no
     * query.
     */
    public final void attachDetectedActivities(LongSparseArray<ArrayList<DetectedActivityEntity>> detectedById)
    {
        if (detectedById.size() == 0)
        {
            return;
        }
        // Keeps each IN list within 999 bound parameters by recursing on batches. Example: 2500
        // keys are sent as batches of 999, 999 and 502, each small enough for the query path
        // below.
        if (detectedById.size() > 999)
        {
            // Load the relation in batches of at most 999 keys
            LongSparseArray batch = new LongSparseArray<>(999);
            int size = detectedById.size();
            int i = 0;
            int count = 0;
            while (i < size)
            {
                // The batch holds the same list objects as detectedById, so rows added during the
                // recursive call land in the caller's lists even after batch.clear().
                batch.put(detectedById.keyAt(i), detectedById.valueAt(i));
                i++;
                if (++count == 999)
                {
                    attachDetectedActivities(batch);
                    batch.clear();
                    count = 0;
                }
            }
            // Sends the last partial batch, the 502 keys in the example above.
            if (count > 0)
            {
                attachDetectedActivities(batch);
            }
            return;
        }
        StringBuilder builder = new StringBuilder("SELECT `id`,`activityRecognitionId`,`type`,`confidence` FROM `detected_activities` WHERE `activityRecognitionId` IN (");
        int size = detectedById.size();
        // One placeholder per key, so 3 keys give IN (?,?,?) and the query is acquired with 3
        // arguments.
        StringUtil.appendPlaceholders(builder, size);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), size);
        // SQLite arguments are numbered from 1.
        int argIndex = 1;
        for (int i = 0; i < detectedById.size(); i++)
        {
            query.bindLong(argIndex, detectedById.keyAt(i));
            argIndex++;
        }
        Cursor cursor = DBUtil.query(database, query, false);
        try
        {
            int parentIndex = CursorUtil.getColumnIndex(cursor, "activityRecognitionId");
            // Without that column nothing is attached; the finally block still closes the cursor.
            if (parentIndex == -1)
            {
                return;
            }
            while (cursor.moveToNext())
            {
                ArrayList list = (ArrayList) detectedById.get(cursor.getLong(parentIndex), null);
                // Rows whose parent id has no entry in the map are skipped.
                if (list != null)
                {
                    // Columns are read by position in the SELECT order: id, activityRecognitionId,
                    // type, confidence.
                    long id = cursor.getLong(0);
                    long activityRecognitionId = cursor.getLong(1);
                    int typeCode = cursor.getInt(2);
                    Map<Integer, DetectedActivityType> typeByCode = ActivityTypeMap.typeByCode;
                    // getValue throws NoSuchElementException when a stored code has no
                    // DetectedActivityType, which ends the whole load.
                    DetectedActivityType type = MapsKt.getValue(typeByCode, typeCode);
                    int confidence = cursor.getInt(3);
                    list.add(new DetectedActivityEntity(id, activityRecognitionId, type, confidence));
                }
            }
        }
        finally
        {
            cursor.close();
        }
    }

    @Override
    public final Object getLastSampleTime(ContinuationImpl continuation)
    {
        // The true argument tells CoroutinesRoom.execute to run the callable inside a transaction.
        LastSampleTimeCallable callable = new LastSampleTimeCallable(this);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Object getSamplesBefore(Instant instant, ContinuationImpl continuation)
    {
        SamplesBeforeCallable callable = new SamplesBeforeCallable(this, instant);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    /**
     * Returns recognitions strictly between the two instants, oldest first, each with its detected
     * activities. A row exactly at either bound is left out, and a null bound is bound as NULL,
     * which no comparison matches, so the list is then empty.
     */
    @Override
    public final ArrayList getSamplesBetween(Instant instant, Instant instant1)
    {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM activity_recognitions WHERE timestamp > ? AND timestamp < ? ORDER BY timestamp", 2);
        converters.getClass();
        Long from = InstantConverter.toTimestamp(instant);
        if (from == null)
        {
            query.bindNull(1);
        } else
        {
            query.bindLong(1, from);
        }
        Long to = InstantConverter.toTimestamp(instant1);
        if (to == null)
        {
            query.bindNull(2);
        } else
        {
            query.bindLong(2, to);
        }
        // Reads run in one transaction, so the recognition rows and their child rows come from the
        // same database state.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        ArrayList arraylist;
        try
        {
            Cursor cursor = DBUtil.query(database, query, true);
            try
            {
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                int recordingIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recordingId");
                int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                int uploadedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploaded");
                LongSparseArray detectedById = new LongSparseArray<>();
                // First pass: one empty list per distinct id, to be filled by
                // attachDetectedActivities.
                while (cursor.moveToNext())
                {
                    long id = cursor.getLong(idIndex);
                    if (detectedById.containsKey(id))
                    {
                        continue;
                    }
                    detectedById.put(id, new ArrayList<>());
                }
                // Rewinds to before the first row so the second pass starts from row 0 again.
                cursor.moveToPosition(-1);
                attachDetectedActivities(detectedById);
                arraylist = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext())
                {
                    long id = cursor.getLong(idIndex);
                    String userId = cursor.getString(userIdIndex);
                    String recordingId = cursor.getString(recordingIdIndex);
                    // A null timestamp throws, so setTransactionSuccessful is never reached and
                    // the transaction ends without success.
                    Instant timestamp = InstantConverter.fromTimestamp(cursor.isNull(timestampIndex) ? null : Long.valueOf(cursor.getLong(timestampIndex)));
                    if (timestamp == null)
                    {
                        throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                    }
                    boolean uploaded = cursor.getInt(uploadedIndex) != 0;
                    ActivityRecognitionEntity recognition = new ActivityRecognitionEntity(id, userId, recordingId, timestamp, uploaded);
                    // Never null here, since the first pass made an entry for every id in the
                    // cursor.
                    ArrayList detected = (ArrayList) detectedById.get(cursor.getLong(idIndex), null);
                    arraylist.add(new ActivityRecognitionWithActivities(recognition, detected));
                }
                database.setTransactionSuccessful();
            }
            finally
            {
                cursor.close();
                query.release();
            }
        }
        finally
        {
            database.endTransaction();
        }
        return arraylist;
    }

    /**
     * Deletes every activity_recognitions row of userId whose timestamp is at or after since,
     * through the shared DeleteUserQuery statement, and returns Unit. A null since binds NULL,
     * which timestamp >= ? never matches, so nothing is deleted.
     */
    @Override
    public final Object updateLastSeen(final String userId, final Instant since, kotlin.coroutines.Continuation<? super Unit> continuation)
    {
        Callable callable = new Callable()
        {
            @Override
            public final Object call()
            {
                ActivityRecognitionDaoImpl dao = ActivityRecognitionDaoImpl.this;
                SharedSQLiteStatement deleteuserquery = dao.deleteUserStatement;
                RoomDatabase db = dao.database;
                // Acquired here and released in the outer finally, so the shared statement is
                // returned even if the delete throws.
                SupportSQLiteStatement statement = deleteuserquery.acquire();
                statement.bindString(1, userId);
                dao.converters.getClass();
                Long millis = InstantConverter.toTimestamp(since);
                if (millis == null)
                {
                    statement.bindNull(2);
                } else
                {
                    statement.bindLong(2, millis);
                }
                Unit result;
                try
                {
                    db.beginTransaction();
                    try
                    {
                        statement.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        result = Unit.INSTANCE;
                    }
                    finally
                    {
                        db.endTransaction();
                    }
                }
                finally
                {
                    deleteuserquery.release(statement);
                }
                return result;
            }
        };
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Object insertSamples(ArrayList arraylist, kotlin.coroutines.Continuation continuation)
    {
        // Hands the whole list to TransactionalInsertCallable, which CoroutinesRoom runs inside a
        // transaction.
        TransactionalInsertCallable transactionalinsertcallable = new TransactionalInsertCallable(this, arraylist);
        return CoroutinesRoom.execute(database, true, transactionalinsertcallable, continuation);
    }

    /**
     * Selects up to limit not-yet-uploaded rows of userId, oldest first. Only userId is bound
     * here; the limit and its placeholder index 2 are passed to
     * CommonUtils.createCancellationSignal, and RecordingQuery reads the result.
     */
    @Override
    public final Object updateRecordStatus(int limit, String userId, kotlin.coroutines.Continuation continuation)
    {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM activity_recognitions WHERE NOT uploaded AND userId = ? ORDER BY timestamp ASC LIMIT ?", 2);
        query.bindString(1, userId);
        CancellationSignal signal = CommonUtils.createCancellationSignal(query, limit, 2);
        RecordingQuery callable = new RecordingQuery(this, query);
        return CoroutinesRoom.execute(database, true, signal, callable, continuation);
    }

    /**
     * Like updateRecordStatus but also requires timestamp before instant, with the limit at
     * placeholder 3. A null instant binds NULL, so no row matches.
     */
    @Override
    public final Object updateRecordTime(int limit, String userId, Instant instant, kotlin.coroutines.Continuation continuation)
    {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM activity_recognitions WHERE NOT uploaded AND userId = ? AND timestamp < ? ORDER BY timestamp ASC LIMIT ?", 3);
        query.bindString(1, userId);
        converters.getClass();
        Long millis = InstantConverter.toTimestamp(instant);
        if (millis == null)
        {
            query.bindNull(2);
        } else
        {
            query.bindLong(2, millis);
        }
        CancellationSignal signal = CommonUtils.createCancellationSignal(query, limit, 3);
        BeaconRecordingQuery callable = new BeaconRecordingQuery(this, query);
        return CoroutinesRoom.execute(database, true, signal, callable, continuation);
    }

    /**
     * Runs the superclass logic in one transaction, so its writes are committed together or, if it
     * throws, none are kept.
     */
    @Override
    public final void recordActivity(ActivityRecognitionWithActivities recognition)
    {
        database.beginTransaction();
        try
        {
            super.recordActivity(recognition);
            database.setTransactionSuccessful();
        }
        finally
        {
            database.endTransaction();
        }
    }

    /**
     * Same as recordActivity, for a whole list in a single transaction.
     */
    @Override
    public final void recordActivities(ArrayList arraylist)
    {
        database.beginTransaction();
        try
        {
            super.recordActivities(arraylist);
            database.setTransactionSuccessful();
        }
        finally
        {
            database.endTransaction();
        }
    }

    /**
     * Marks the given recognition ids as uploaded in one UPDATE; it deletes nothing, and ids with
     * no row are ignored. Example: ids [4, 9] give IN (?,?) with 4 bound at 1 and 9 at 2. The
     * statement is compiled per call because its placeholder count depends on the list size.
     */
    @Override
    public final void removeActivities(ArrayList arraylist)
    {
        database.assertNotSuspendingTransaction();
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append("UPDATE activity_recognitions SET uploaded = 1 WHERE id IN (");
        StringUtil.appendPlaceholders(stringbuilder, arraylist.size());
        SupportSQLiteStatement statement = database.compileStatement(stringbuilder.append(")").toString());
        int i = 1;
        for (Long id : (ArrayList<Long>) arraylist)
        {
            statement.bindLong(i, id);
            i++;
        }
        database.beginTransaction();
        try
        {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        }
        finally
        {
            database.endTransaction();
        }
    }

    /**
     * Inserts every detected activity in one transaction; if one insert throws, the transaction
     * ends unsuccessful and none are kept.
     */
    @Override
    public final void saveActivities(ArrayList arraylist)
    {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try
        {
            detectedActivityInsertAdapter.insert(arraylist);
            database.setTransactionSuccessful();
        }
        finally
        {
            database.endTransaction();
        }
    }

    /**
     * Inserts the recognition and returns the row id reported by insertAndReturnId. An entity id
     * of 0 is sent as NULL by the adapter's nullif, so SQLite chooses the id returned here.
     */
    @Override
    public final long getTimestampMillis(ActivityRecognitionEntity recognition)
    {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        long id;
        try
        {
            id = activityInsertAdapter.insertAndReturnId(recognition);
            database.setTransactionSuccessful();
        }
        finally
        {
            database.endTransaction();
        }
        return id;
    }
}
