package app.core;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and writes the ibeacons table. Each write gets its own transaction, and a throwing
 * statement skips q(), so l() ends that transaction without marking it successful.
 */
public final class IBeaconDao implements TripStore {
    public final jj8 deleteForUserStatement;
    public final bq2<IBeaconEvent2> deletionAdapter;
    public final jj8 deleteUploadedBeforeStatement;
    public final jj8 deleteUploadedStatement;
    public final d08 __db;
    public final InstantConverter instantConverter = new InstantConverter();
    public final cq2<IBeaconEvent2> insertionAdapter;

    public IBeaconDao(d08 database) {
        this.__db = database;
        this.insertionAdapter = new IBeaconInsertAdapter(this, database);
        this.deletionAdapter = new IBeaconDeleteAdapter(database);
        this.deleteUploadedStatement = new DeleteUploadedIBeaconsStatement(database);
        this.deleteUploadedBeforeStatement = new DeleteUploadedBeforeStatement(database);
        this.deleteForUserStatement = new DeleteForUserStatement(database);
    }

    @Override
    public final void clearAll(ArrayList list) {
        this.__db.b();
        // transaction: c() begins, q() marks it successful, l() ends it
        this.__db.c();
        try {
            this.insertionAdapter.f(list);
            this.__db.q();
        } finally {
            this.__db.l();
        }
    }

    @Override
    public final Object replaceTrips(final List<IBeaconEvent2> trips, io1<? super rba> $completion) {
        return ro2.z(this.__db, new Callable<rba>() {
            @Override
            public rba call() {
                IBeaconDao.this.__db.c();
                try {
                    IBeaconDao.this.deletionAdapter.g((List) trips);
                    IBeaconDao.this.__db.q();
                    return rba.a;
                } finally {
                    IBeaconDao.this.__db.l();
                }
            }
        }, $completion);
    }

    @Override
    public final Object deleteAll(io1<? super rba> $completion) {
        // Deletes every uploaded row for all users; pending rows stay.
        return ro2.z(this.__db, new Callable<rba>() {
            @Override
            public rba call() {
                rba _result;
                // The statement is handed back in the outer finally, even when the transaction
                // throws.
                i79 _stmt = IBeaconDao.this.deleteUploadedStatement.a();
                try {
                    IBeaconDao.this.__db.c();
                    try {
                        _stmt.t();
                        IBeaconDao.this.__db.q();
                        _result = rba.a;
                    } finally {
                        IBeaconDao.this.__db.l();
                    }
                } finally {
                    IBeaconDao.this.deleteUploadedStatement.d(_stmt);
                }
                return _result;
            }
        }, $completion);
    }

    @Override
    public final void insertAll(ArrayList eventIds) {
        this.__db.b();
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("UPDATE ibeacons SET uploaded = 1 WHERE id in (");
        // The loop below binds one value per id, starting at index 1, so the query needs exactly
        // size placeholders. For example, three ids bind indexes 1, 2 and 3.
        j41.c(eventIds.size(), _stringBuilder);
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        final i79 _stmt = this.__db.d(_sql);
        int _argIndex = 1;
        for (Long _item : (ArrayList<Long>) eventIds) {
            _stmt.E(_item, _argIndex);
            _argIndex++;
        }
        this.__db.c();
        try {
            _stmt.t();
            this.__db.q();
        } finally {
            this.__db.l();
        }
    }

    @Override
    public final Object findTripsByDate(final String userId, final Instant before, io1<? super rba> $completion) {
        return ro2.z(this.__db, new Callable<rba>() {
            @Override
            public rba call() {
                rba _result;
                i79 _stmt = IBeaconDao.this.deleteForUserStatement.a();
                _stmt.r(1, userId);
                // Placeholder 1 is userId, placeholder 2 the lower time bound.
                Long _tmp = InstantConverter.toMillis(before);
                if (_tmp == null) {
                    _stmt.i0(2);
                } else {
                    _stmt.E(_tmp, 2);
                }
                try {
                    IBeaconDao.this.__db.c();
                    try {
                        _stmt.t();
                        IBeaconDao.this.__db.q();
                        _result = rba.a;
                    } finally {
                        IBeaconDao.this.__db.l();
                    }
                } finally {
                    IBeaconDao.this.deleteForUserStatement.d(_stmt);
                }
                return _result;
            }
        }, $completion);
    }

    @Override
    public final Object updateStatus(int batchSize, String userId, io1 $completion) {
        final String _sql = "SELECT * FROM ibeacons WHERE NOT uploaded AND userId = ? ORDER BY timestamp ASC LIMIT ?";
        // The 2 matches the number of ? in _sql; placeholder 2 is the limit.
        final d18 _statement = d18.e(2, _sql);
        _statement.r(1, userId);
        // binds the limit to the last placeholder and returns a cancellation signal
        final CancellationSignal _cancellationSignal = ch.b(_statement, batchSize, 2);
        PendingBeaconsCallable _callable = new PendingBeaconsCallable(this, _statement);
        return ro2.A(this.__db, false, _cancellationSignal, _callable, $completion);
    }

    @Override
    public final ArrayList getTripsBetween(Instant from, Instant to) {
        String _sql = "SELECT * FROM ibeacons WHERE timestamp > ? AND timestamp < ? ORDER BY timestamp";
        d18 _statement = d18.e(2, _sql);
        Long _tmp = InstantConverter.toMillis(from);
        if (_tmp == null) {
            _statement.i0(1);
        } else {
            _statement.E(_tmp, 1);
        }
        Long _tmp2 = InstantConverter.toMillis(to);
        if (_tmp2 == null) {
            _statement.i0(2);
        } else {
            _statement.E(_tmp2, 2);
        }
        this.__db.b();
        Cursor _cursor = jy1.b(this.__db, _statement, false);
        ArrayList<IBeaconEvent2> _result;
        try {
            int _cursorIndexOfId = nt1.b(_cursor, "id");
            int _cursorIndexOfUserId = nt1.b(_cursor, "userId");
            int _cursorIndexOfRecordingId = nt1.b(_cursor, "recordingId");
            int _cursorIndexOfUuid = nt1.b(_cursor, "uuid");
            int _cursorIndexOfDataMajor = nt1.b(_cursor, "dataMajor");
            int _cursorIndexOfDataMinor = nt1.b(_cursor, "dataMinor");
            int _cursorIndexOfElapsedRealTime = nt1.b(_cursor, "elapsedRealTime");
            int _cursorIndexOfTimestamp = nt1.b(_cursor, "timestamp");
            int _cursorIndexOfProcessingTimeOffset = nt1.b(_cursor, "processingTimeOffset");
            int _cursorIndexOfRssi = nt1.b(_cursor, "rssi");
            int _cursorIndexOfDeviceAddress = nt1.b(_cursor, "deviceAddress");
            int _cursorIndexOfUploaded = nt1.b(_cursor, "uploaded");
            // Sized from the row count so the list does not grow while being filled.
            _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                long _id = _cursor.getLong(_cursorIndexOfId);
                String _userId = _cursor.getString(_cursorIndexOfUserId);
                String _recordingId = _cursor.getString(_cursorIndexOfRecordingId);
                String _uuid = _cursor.getString(_cursorIndexOfUuid);
                int _dataMajor = _cursor.getInt(_cursorIndexOfDataMajor);
                int _dataMinor = _cursor.getInt(_cursorIndexOfDataMinor);
                long _elapsedRealTime = _cursor.getLong(_cursorIndexOfElapsedRealTime);
                Instant _timestamp = InstantConverter.fromMillis(_cursor.isNull(_cursorIndexOfTimestamp) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfTimestamp)));
                // The entity requires a timestamp; one row with NULL there fails the whole read.
                if (_timestamp == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                }
                long _processingTimeOffset = _cursor.getLong(_cursorIndexOfProcessingTimeOffset);
                int _rssi = _cursor.getInt(_cursorIndexOfRssi);
                String _deviceAddress = _cursor.getString(_cursorIndexOfDeviceAddress);
                // uploaded is stored as 1 or 0, and any nonzero value reads as true.
                boolean _uploaded = _cursor.getInt(_cursorIndexOfUploaded) != 0;
                IBeaconEvent2 _item = new IBeaconEvent2(_id, _userId, _recordingId, _uuid, _dataMajor, _dataMinor, _elapsedRealTime, _timestamp, _processingTimeOffset, _rssi, _deviceAddress, _uploaded);
                _result.add(_item);
            }
        } finally {
            // The cursor and statement are released even when reading a row throws.
            _cursor.close();
            _statement.f();
        }
        return _result;
    }

    @Override
    public final void deleteBefore(Instant before) {
        this.__db.b();
        i79 _stmt = this.deleteUploadedBeforeStatement.a();
        Long _tmp = InstantConverter.toMillis(before);
        if (_tmp == null) {
            _stmt.i0(1);
        } else {
            _stmt.E(_tmp, 1);
        }
        try {
            this.__db.c();
            try {
                _stmt.t();
                this.__db.q();
            } finally {
                this.__db.l();
            }
        } finally {
            this.deleteUploadedBeforeStatement.d(_stmt);
        }
    }

    @Override
    public final void insertTrip(IBeaconEvent2 event) {
        this.__db.b();
        this.__db.c();
        try {
            this.insertionAdapter.g(event);
            this.__db.q();
        } finally {
            this.__db.l();
        }
    }

    @Override
    public final Object updateTrip(int batchSize, String userId, Instant before, io1 $completion) {
        final String _sql = "SELECT * FROM ibeacons WHERE NOT uploaded AND userId = ? AND timestamp < ? ORDER BY timestamp ASC LIMIT ?";
        final d18 _statement = d18.e(3, _sql);
        _statement.r(1, userId);
        Long _tmp = InstantConverter.toMillis(before);
        if (_tmp == null) {
            _statement.i0(2);
        } else {
            _statement.E(_tmp, 2);
        }
        // binds the limit to the last placeholder and returns a cancellation signal
        final CancellationSignal _cancellationSignal = ch.b(_statement, batchSize, 3);
        PendingBeaconsBeforeCallable _callable = new PendingBeaconsBeforeCallable(this, _statement);
        return ro2.A(this.__db, false, _cancellationSignal, _callable, $completion);
    }

}
