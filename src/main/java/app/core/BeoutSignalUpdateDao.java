/*
 * Stores and reads BeOutSignalUpdate rows in the beout_signal_update table through Room. The write
 * paths wrap their work in database transactions. The coroutine methods hand a Callable to
 * CoroutinesRoom.execute and get their result back through the Continuation, while insert and
 * queryRange run on the calling thread. Both read paths turn cursor rows back into entities the
 * same way, using the storage-string enum mapping below and a lazily fetched JSON converter for
 * the probability map, which the insert adapter also uses.
 */
package app.core;

import androidx.room.EntityInsertionAdapter;
import android.database.Cursor;
import android.os.CancellationSignal;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import androidx.room.CoroutinesRoom;
import kotlin.coroutines.Continuation;

public final class BeoutSignalUpdateDao implements MessageDao {
	public final RoomDatabase database;
	public final EntityDeletionOrUpdateAdapter<BeOutSignalUpdate> deleteAdapter;
	public final EntityInsertionAdapter<BeOutSignalUpdate> insertAdapter;
	public final SharedSQLiteStatement clearAdapter;
	public final InstantConverter timeConverter = new InstantConverter();
	/**
	 * Null until getPropertyConverter first fetches it from the database; the read paths go
	 * through that method.
	 */
	public DetectorProbabilitiesConverter propertyConverter;

	public BeoutSignalUpdateDao(RoomDatabase database) {
		this.database = database;
		// The insert adapter receives this DAO so that its bind step can reach the converters.
		insertAdapter = new BeOutSignalUpdateInsertAdapter(this, database);
		deleteAdapter = new BeOutSignalUpdateDeleteAdapter(database);
		clearAdapter = new ClearAdapter(database);
	}

	/**
	 * Maps enum ordinals 0, 1 and 2 to START, UPDATE and RESTORATION, so reordering the enum
	 * changes the stored values; any other ordinal throws IllegalArgumentException.
	 */
	public static String toStorageString(BeOutSignalUpdateType updateType) {
		int ordinal = updateType.ordinal();
		if (ordinal != 0) {
			if (ordinal != 1) {
				if (ordinal != 2) {
					throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + updateType);
				}
				return "RESTORATION";
			}
			return "UPDATE";
		}
		return "START";
	}

	/**
	 * Inverse of toStorageString. A null string throws NullPointerException from getClass(), and
	 * an unrecognized one throws IllegalArgumentException, for example a row holding "update" in
	 * lower case.
	 */
	public static BeOutSignalUpdateType fromStorageString(String string) {
		string.getClass();
		switch (string) {
			case "RESTORATION":
				return BeOutSignalUpdateType.RESTORATION;
			case "UPDATE":
				return BeOutSignalUpdateType.UPDATE;
			case "START":
				return BeOutSignalUpdateType.START;
			default:
				throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(string));
		}
	}

	/**
	 * Deletes every row through the shared ClearAdapter statement inside a transaction. The
	 * statement is released in the outer finally, so it goes back to Room even when the delete
	 * throws.
	 */
	@Override
	public final Object deleteAll(Continuation<? super Unit> continuation) {
		Callable callable = new Callable() {
			@Override
			public final Object call() {
				SharedSQLiteStatement baseQuery = BeoutSignalUpdateDao.this.clearAdapter;
				BeoutSignalUpdateDao beoutSignalUpdateDao = BeoutSignalUpdateDao.this;
				SupportSQLiteStatement clearQuery = baseQuery.acquire();
				try {
					beoutSignalUpdateDao.database.beginTransaction();
					try {
						clearQuery.executeUpdateDelete();
						beoutSignalUpdateDao.database.setTransactionSuccessful();
						return Unit.INSTANCE;
					} finally {
						beoutSignalUpdateDao.database.endTransaction();
					}
				} finally {
					baseQuery.release(clearQuery);
				}
			}
		};
		// The true flag asks Room to run the callable in a transaction context.
		return CoroutinesRoom.execute(database, true, callable, continuation);
	}

	@Override
	public final Object insertAll(List<BeOutSignalUpdate> updates, Continuation<? super Unit> continuation) {
		Callable callable = new Callable() {
			@Override
			public final Object call() {
				BeoutSignalUpdateDao beoutSignalUpdateDao = BeoutSignalUpdateDao.this;
				// One transaction covers the whole list, so a failure part way through ends it
				// without marking it successful, and the rows already handled are rolled back.
				beoutSignalUpdateDao.database.beginTransaction();
				try {
					beoutSignalUpdateDao.deleteAdapter.handleMultiple(updates);
					beoutSignalUpdateDao.database.setTransactionSuccessful();
					return Unit.INSTANCE;
				} finally {
					beoutSignalUpdateDao.database.endTransaction();
				}
			}
		};
		return CoroutinesRoom.execute(database, true, callable, continuation);
	}

	/**
	 * UpdateAllCallable does the work, and it runs through the same transactional CoroutinesRoom
	 * path as the other writes.
	 */
	@Override
	public final Object updateAll(ArrayList updates, Continuation continuation) {
		UpdateAllCallable callable = new UpdateAllCallable(this, updates);
		return CoroutinesRoom.execute(database, true, callable, continuation);
	}

	@Override
	public final Object loadByPage(int limit, String userId, Continuation<? super List<BeOutSignalUpdate>> continuation) {
		// Returns at most limit rows for the user that are not yet uploaded, oldest intervalEnd
		// first; the query has two placeholders.
		final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM beout_signal_update WHERE NOT uploaded AND userId = ? ORDER BY intervalEnd ASC LIMIT ?", 2);
		roomSQLiteQuery.bindString(1, userId);
		// binds the limit as second argument
		CancellationSignal cancellationSignal = CommonUtils.createCancellationSignal(roomSQLiteQuery, limit, 2);
		Callable callable = new Callable() {
			@Override
			public final Object call() {
				// The query runs only when Room invokes this callable, so the acquired query stays
				// bound until then.
				Cursor cursor = DBUtil.query(database, roomSQLiteQuery, false);
				try {
					int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
					int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
					int recordingIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recordingId");
					int updateTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateType");
					int intervalStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "intervalStart");
					int intervalEndIndex = CursorUtil.getColumnIndexOrThrow(cursor, "intervalEnd");
					int signalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "signal");
					int signalChangeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "signalChange");
					int projectedBeOutIndex = CursorUtil.getColumnIndexOrThrow(cursor, "projectedBeOut");
					int detectorProbabilitiesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "detectorProbabilities");
					int uploadedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploaded");
					// cursor.getCount() presizes the list, and an empty result gives an empty list
					// rather than null.
					ArrayList updates = new ArrayList(cursor.getCount());
					while (cursor.moveToNext()) {
						long id = cursor.getLong(idIndex);
						String rowUserId = cursor.getString(userIdIndex);
						String rowRecordingId = cursor.getString(recordingIdIndex);
						BeOutSignalUpdateType rowUpdateType = fromStorageString(cursor.getString(updateTypeIndex));
						Long projectedBeOutMillis = null;
						// intervalStart and intervalEnd must be non-null; a NULL in either column
						// aborts the whole read with IllegalStateException.
						Long intervalStartMillis = cursor.isNull(intervalStartIndex) ? null : Long.valueOf(cursor.getLong(intervalStartIndex));
						timeConverter.getClass();
						Instant intervalStart = InstantConverter.toInstant(intervalStartMillis);
						if (intervalStart == null) {
							throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
						}
						Instant intervalEnd = InstantConverter.toInstant(cursor.isNull(intervalEndIndex) ? null : Long.valueOf(cursor.getLong(intervalEndIndex)));
						if (intervalEnd == null) {
							throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
						}
						int signal = cursor.getInt(signalIndex);
						int signalChange = cursor.getInt(signalChangeIndex);
						// projectedBeOut is optional, so a NULL column yields a null Instant.
						if (!cursor.isNull(projectedBeOutIndex)) {
							projectedBeOutMillis = Long.valueOf(cursor.getLong(projectedBeOutIndex));
						}
						Instant projectedBeOut = InstantConverter.toInstant(projectedBeOutMillis);
						String probabilitiesJson = cursor.getString(detectorProbabilitiesIndex);
						Map<String, Double> detectorProbabilities = getPropertyConverter().fromJson(probabilitiesJson);
						// Any non-zero uploaded value reads as true.
						updates.add(new BeOutSignalUpdate(id, rowUserId, rowRecordingId, rowUpdateType, intervalStart, intervalEnd, signal, signalChange, projectedBeOut, detectorProbabilities, cursor.getInt(uploadedIndex) != 0));
					}
					return updates;
				} finally {
					// The cursor and the pooled query are both released even when mapping throws.
					cursor.close();
					roomSQLiteQuery.release();
				}
			}
		};
		// false means no transaction, and the cancellation signal lets Room cancel the query when
		// the coroutine is cancelled.
		return CoroutinesRoom.execute(database, false, cancellationSignal, callable, continuation);
	}

	/**
	 * A blocking single insert in its own transaction; assertNotSuspendingTransaction makes Room
	 * reject the call from inside a suspending transaction.
	 */
	@Override
	public final void insert(BeOutSignalUpdate beOutSignalUpdate) {
		database.assertNotSuspendingTransaction();
		database.beginTransaction();
		try {
			insertAdapter.insert(beOutSignalUpdate);
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}

	@Override
	public final ArrayList queryRange(String recordingId, long minIntervalEnd, int maxSignalChange, int maxSignal, BeOutSignalUpdateType updateType) {
		// Selects the rows of one recording and update type whose intervalEnd is at or after
		// minIntervalEnd and that meet either threshold. With maxSignalChange 2 and maxSignal 5, a
		// row with signal 7 and change 1 matches, while a row with signal 7 and change 3 does not.
		final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM beout_signal_update\n        WHERE recordingId = ? AND updateType = ? AND intervalEnd >= ? AND (signalChange <= ? OR signal <= ?)\n        ORDER BY intervalEnd ASC", 5);
		roomSQLiteQuery.bindString(1, recordingId);
		roomSQLiteQuery.bindString(2, toStorageString(updateType));
		roomSQLiteQuery.bindLong(3, minIntervalEnd);
		roomSQLiteQuery.bindLong(4, maxSignalChange);
		roomSQLiteQuery.bindLong(5, maxSignal);
		// Unlike loadByPage, this reads synchronously on the caller's thread.
		database.assertNotSuspendingTransaction();
		Cursor cursor = DBUtil.query(database, roomSQLiteQuery, false);
		try {
			int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
			int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
			int recordingIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recordingId");
			int updateTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateType");
			int intervalStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "intervalStart");
			int intervalEndIndex = CursorUtil.getColumnIndexOrThrow(cursor, "intervalEnd");
			int signalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "signal");
			int signalChangeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "signalChange");
			int projectedBeOutIndex = CursorUtil.getColumnIndexOrThrow(cursor, "projectedBeOut");
			int detectorProbabilitiesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "detectorProbabilities");
			int uploadedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploaded");
			ArrayList updates = new ArrayList(cursor.getCount());
			// Rows are turned into entities exactly as in loadByPage, with the same NULL rules for
			// the three instant columns.
			while (cursor.moveToNext()) {
				long id = cursor.getLong(idIndex);
				String rowUserId = cursor.getString(userIdIndex);
				String rowRecordingId = cursor.getString(recordingIdIndex);
				BeOutSignalUpdateType rowUpdateType = fromStorageString(cursor.getString(updateTypeIndex));
				Long projectedBeOutMillis = null;
				Long intervalStartMillis = cursor.isNull(intervalStartIndex) ? null : Long.valueOf(cursor.getLong(intervalStartIndex));
				timeConverter.getClass();
				Instant intervalStart = InstantConverter.toInstant(intervalStartMillis);
				if (intervalStart == null) {
					throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
				}
				Instant intervalEnd = InstantConverter.toInstant(cursor.isNull(intervalEndIndex) ? null : Long.valueOf(cursor.getLong(intervalEndIndex)));
				if (intervalEnd == null) {
					throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
				}
				int signal = cursor.getInt(signalIndex);
				int signalChange = cursor.getInt(signalChangeIndex);
				if (!cursor.isNull(projectedBeOutIndex)) {
					projectedBeOutMillis = Long.valueOf(cursor.getLong(projectedBeOutIndex));
				}
				Instant projectedBeOut = InstantConverter.toInstant(projectedBeOutMillis);
				String probabilitiesJson = cursor.getString(detectorProbabilitiesIndex);
				Map<String, Double> detectorProbabilities = getPropertyConverter().fromJson(probabilitiesJson);
				updates.add(new BeOutSignalUpdate(id, rowUserId, rowRecordingId, rowUpdateType, intervalStart, intervalEnd, signal, signalChange, projectedBeOut, detectorProbabilities, cursor.getInt(uploadedIndex) != 0));
			}
			return updates;
		} finally {
			cursor.close();
			roomSQLiteQuery.release();
		}
	}

	/**
	 * Synchronized so that concurrent callers fetch the converter once and all get the same cached
	 * instance.
	 */
	public final synchronized DetectorProbabilitiesConverter getPropertyConverter() {
		if (propertyConverter == null) {
			propertyConverter = database.getTypeConverter(DetectorProbabilitiesConverter.class);
		}
		return propertyConverter;
	}
}
