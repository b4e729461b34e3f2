/*
 * Room data access for the tariff_selection table. insert writes a batch inside one blocking
 * transaction through TariffSelectionInsertionAdapter. upsert runs an InsertCallable through
 * CoroutinesRoom as a suspending write. findByUserId reads one row and rebuilds a
 * TariffSelectionRecord: travelClass goes through TravelClass.Companion.valueOf, creationTime
 * through InstantConverter, and tariffSelection through the CeViewModelHolder type converter,
 * which is fetched lazily. The adapter reads this DAO's converter fields and getConverters, so the
 * two classes share those converters.
 */
package app.core;

import androidx.room.EntityInsertionAdapter;
import de.rendavia.xixo.sdk.transportation.TravelClass;

import android.database.Cursor;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

public final class TariffSelectionDaoImpl implements TariffSelectionDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<TariffSelectionRecord> insertionAdapter;
    public final TravelClassConverter travelClassConverter = new TravelClassConverter();
    public final InstantConverter instantConverter = new InstantConverter();



    public TariffSelectionDaoImpl(RoomDatabase database) {
        this.database = database;
        // Passing this lets the adapter reach travelClassConverter, instantConverter and
        // getConverters when it binds rows.
        this.insertionAdapter = new TariffSelectionInsertionAdapter(this, database);
    }

    @Override
    public void insert(ArrayList tariffSelectionRecords) {
        RoomDatabase db = this.database;
        // Fails fast if this blocking call runs inside a coroutine transaction.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        // Either all records are written or none are: endTransaction in finally rolls back unless
        // setTransactionSuccessful was reached. Rows go through INSERT OR REPLACE, so a
        // conflicting row is replaced.
        try {
            insertionAdapter.insert((List<TariffSelectionRecord>) tariffSelectionRecords);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public Object upsert(TariffSelectionRecord tariffSelectionRecord, kotlin.coroutines.Continuation continuation) {
        // The true flag runs the work in a transaction, and the Continuation makes this a
        // suspending call whose result comes from InsertCallable.
        return CoroutinesRoom.execute(database, true, new InsertCallable(this, tariffSelectionRecord),
                continuation);
    }

    @Override
    public TariffSelectionRecord findByUserId(String userId) {
        final String _sql = "SELECT * FROM tariff_selection WHERE userId = ?";

        // The query has one bind slot, filled with userId. acquire takes a statement from Room's
        // pool, so the finally block has to release it.
        final var _statement = RoomSQLiteQuery.acquire(_sql, 1);

        _statement.bindString(1, userId);
        database.assertNotSuspendingTransaction();

        final Cursor _cursor = DBUtil.query(database, _statement, false);

        try {
            // Column indexes are resolved by name before any row is read, so a missing column
            // throws immediately.
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfAdults = CursorUtil.getColumnIndexOrThrow(_cursor, "adults");
            final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "children");
            final int _cursorIndexOfBicycles = CursorUtil.getColumnIndexOrThrow(_cursor, "bicycles");
            final int _cursorIndexOfTravelClass = CursorUtil.getColumnIndexOrThrow(_cursor, "travelClass");
            final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
            final int _cursorIndexOfTariffSelection = CursorUtil.getColumnIndexOrThrow(_cursor, "tariffSelection");
            final TariffSelectionRecord _result;

            // Only the first matching row is used; if no row matches, the method returns null.
            if (_cursor.moveToFirst()) {
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);

                final int _tmpAdults;
                _tmpAdults = _cursor.getInt(_cursorIndexOfAdults);

                final int _tmpChildren;
                _tmpChildren = _cursor.getInt(_cursorIndexOfChildren);

                final int _tmpBicycles;
                _tmpBicycles = _cursor.getInt(_cursorIndexOfBicycles);

                final TravelClass _tmpTravelClass;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfTravelClass);

                // These getClass calls act only as null checks on the converter instances; the
                // conversion itself is static.
                this.travelClassConverter.getClass();

                TravelClass.Companion.getClass();

                // travelClass is stored as an integer and mapped back to the enum here.
                _tmpTravelClass = TravelClass.Companion.valueOf(_tmp);

                final Instant _tmpCreationTime;
                final Long _tmp_1;
                // A NULL creationTime becomes a null Long. If InstantConverter then yields null,
                // the read fails with IllegalStateException, because the record needs a non-null
                // Instant.
                if (_cursor.isNull(_cursorIndexOfCreationTime)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfCreationTime);
                }

                this.instantConverter.getClass();

                final Instant _tmp_2 = InstantConverter.toInstant(_tmp_1);
                if (_tmp_2 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                } else {
                    _tmpCreationTime = _tmp_2;
                }

                final String _tmpTariffSelection;
                // tariffSelection may be NULL in the table; the string, or null, is passed to the
                // CeViewModelHolder converter.
                if (_cursor.isNull(_cursorIndexOfTariffSelection)) {
                    _tmpTariffSelection = null;
                } else {
                    _tmpTariffSelection = _cursor.getString(_cursorIndexOfTariffSelection);
                }

                final TariffSelection _tmpTariffSelection_1 = getConverters().toTariffSelection(_tmpTariffSelection);

                _result = new TariffSelectionRecord(
                        _tmpUserId,
                        _tmpAdults,
                        _tmpChildren,
                        _tmpBicycles,
                        _tmpTravelClass,
                        _tmpCreationTime,
                        _tmpTariffSelection_1
                );
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled statement released even when a conversion
            // throws.
            _cursor.close();
            _statement.release();
        }
    }
    /**
     * Cached type converter, filled on first use by getConverters.
     */
    public CeViewModelHolder converters;
    /**
     * synchronized so that concurrent first calls store a single lookup result. The instance comes
     * from the database's registered type converter for CeViewModelHolder.
     */
    public synchronized CeViewModelHolder getConverters() {
        if (this.converters == null) {
            this.converters = this.database.getTypeConverter(
                    CeViewModelHolder.class
            );
        }
        return this.converters;
    }
}
