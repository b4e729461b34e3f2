/*
 * Implements the Room access layer for the travel_permissions table on top of ReadinessService.
 * Reads bind a user id and map each cursor row into a TravelPermissionEntity, using the date,
 * instant, travel-class and tariff-selection converters. The insert adapter reuses the same
 * converter instances in reverse. Writes run inside database transactions, and syncReadiness runs
 * the inherited logic inside one as well. The tariff converter is fetched lazily from the database
 * and cached under the DAO's monitor.
 */
package app.core;

import androidx.room.EntityInsertionAdapter;
import de.rendavia.xixo.sdk.transportation.TravelClass;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabaseKt;
import io.reactivex.rxjava3.core.Completable;
import java.time.temporal.TemporalQuery;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;

public final class TravelPermissionDaoImpl extends ReadinessService {
    public final RoomDatabase db;
    public final EntityInsertionAdapter<TravelPermissionEntity> insertAdapter;
    public final SharedSQLiteStatement deleteExpiredStatement;
    public final SharedSQLiteStatement deleteByUserStatement;
    /**
     * These converter instances are shared with the insert adapter, so a stored value and the
     * value read back go through the same formatting.
     */
    public final IsoDateFormat dateConverter = new IsoDateFormat();
    public final InstantConverter instantConverter = new InstantConverter();
    public final TravelClassConverter travelClassConverter = new TravelClassConverter();
    /**
     * Filled at most once by getHolder and read only through it.
     */
    public CeViewModelHolder cachedHolder;

    public TravelPermissionDaoImpl(RoomDatabase roomDatabase) {
        this.db = roomDatabase;
        this.insertAdapter = new TravelPermissionInsertAdapter(this, roomDatabase);
        this.deleteExpiredStatement = new TravelPermissionDeleteExpiredQuery(roomDatabase);
        this.deleteByUserStatement = new TravelPermissionDeleteByUserQuery(roomDatabase);
    }

    @Override
    public Flow<List<TravelPermissionEntity>> observe(String userId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM travel_permissions WHERE userId = ?", 1);
        query.bindString(1, userId);
        // The flow queries again whenever Room reports a change to the travel_permissions table,
        // and emits the fresh list each time.
        return CoroutinesRoom.createFlow(this.db, false, new String[]{"travel_permissions"}, new TicketQueryCallable5(this, query));
    }

    // Lazily looks up the tariff selection converter registered with the database
    public static CeViewModelHolder getHolder(TravelPermissionDaoImpl dao) {
        CeViewModelHolder converter;
        // Locking on the DAO means concurrent reads and inserts all see one cached converter
        // instance.
        synchronized (dao) {
            if (dao.cachedHolder == null) {
                RoomDatabase roomDatabase = dao.db;
                dao.cachedHolder = roomDatabase.getTypeConverter(CeViewModelHolder.class);
            }
            converter = dao.cachedHolder;
        }
        return converter;
    }

    @Override
    public Completable updateTimestamp(Instant instant) {
        // The callable runs only when the returned Completable is subscribed to, so nothing
        // happens until then.
        return Completable.fromCallable(new TimestampCallable(this, instant));
    }

    @Override
    public Object clear(String userId, Continuation<? super Unit> continuation) {
        // The update runs with inTransaction set to true, so the statement work for this user is
        // committed or rolled back as a unit.
        return CoroutinesRoom.execute(this.db, true, new StatementUpdater(this, userId), continuation);
    }

    @Override
    public Object fetchRecords(String userId, Continuation<? super List<TravelPermissionEntity>> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM travel_permissions WHERE userId = ?", 1);
        query.bindString(1, userId);
        // The signal lets Room cancel the running query when the calling coroutine is cancelled.
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.db, false, cancellationSignal, new Callable<List<TravelPermissionEntity>>() {

            @Override
            public List<TravelPermissionEntity> call() throws Exception {
                // The query object is released in the finally block below, so this callable must
                // not run twice.
                Cursor cursor = DBUtil.query(TravelPermissionDaoImpl.this.db, query, false);
                try {
                    // Column positions are resolved by name once per call. A missing column throws
                    // before any row is read.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int firstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
                    int lastNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
                    int dateOfBirthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateOfBirth");
                    int qrCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "qrCode");
                    int validFromIndex = CursorUtil.getColumnIndexOrThrow(cursor, "validFrom");
                    int validUntilIndex = CursorUtil.getColumnIndexOrThrow(cursor, "validUntil");
                    int ticketIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ticketId");
                    int conductorInformationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "conductorInformation");
                    int productDescriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productDescription");
                    int travelClassIndex = CursorUtil.getColumnIndexOrThrow(cursor, "travelClass");
                    int securityElementIndex = CursorUtil.getColumnIndexOrThrow(cursor, "securityElement");
                    int tariffSelectionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tariffSelection");
                    int tsTicketTemplateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tsTicketTemplate");
                    // The list is presized to the row count, so returning an empty list for zero
                    // rows needs no special case.
                    ArrayList result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String permissionUserId = cursor.getString(userIdIndex);
                        String firstName = cursor.getString(firstNameIndex);
                        String lastName = cursor.getString(lastNameIndex);
                        String dateValue = cursor.getString(dateOfBirthIndex);
                        IsoDateFormat dateConverter = TravelPermissionDaoImpl.this.dateConverter;
                        Intrinsics.checkNotNullParameter(dateValue, "databaseValue");
                        // The stored text must be an ISO date such as "1990-04-12", which is the
                        // form the insert adapter writes. Other text makes parse throw.
                        Object parsed = dateConverter.isoDateFormatter.parse(dateValue, (TemporalQuery<LocalDate>) LocalDate::from);
                        Intrinsics.checkNotNullExpressionValue(parsed, "parse(...)");
                        LocalDate dateOfBirth = (LocalDate) parsed;
                        String qrCode = cursor.getString(qrCodeIndex);
                        // A NULL column is passed as a null Long, and a null Instant then aborts
                        // the whole read instead of skipping the row.
                        Long validFromValue = cursor.isNull(validFromIndex) ? null : Long.valueOf(cursor.getLong(validFromIndex));
                        TravelPermissionDaoImpl.this.instantConverter.getClass();
                        Instant validFrom = InstantConverter.fromTimestamp(validFromValue);
                        if (validFrom == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                        }
                        Instant validUntil = InstantConverter.fromTimestamp(cursor.isNull(validUntilIndex) ? null : Long.valueOf(cursor.getLong(validUntilIndex)));
                        // validUntil is also required. A NULL value in any row fails the entire
                        // fetch with IllegalStateException.
                        if (validUntil != null) {
                            String ticketId = cursor.getString(ticketIdIndex);
                            String conductorInformation = cursor.getString(conductorInformationIndex);
                            String productDescription = cursor.getString(productDescriptionIndex);
                            int travelClassValue = cursor.getInt(travelClassIndex);
                            TravelPermissionDaoImpl.this.travelClassConverter.getClass();
                            TravelClass travelClass = TravelClass.Companion.valueOf(travelClassValue);
                            String securityElement = cursor.getString(securityElementIndex);
                            String tariffSelectionValue;
                            // tariffSelection is optional. The converter is fetched only for rows
                            // that hold a value, and it parses that JSON text.
                            if (cursor.isNull(tariffSelectionIndex)) {
                                tariffSelectionValue = null;
                            } else {
                                tariffSelectionValue = cursor.getString(tariffSelectionIndex);
                            }
                            TariffSelection tariffSelection = tariffSelectionValue == null ? null : TravelPermissionDaoImpl.getHolder(TravelPermissionDaoImpl.this).toTariffSelection(tariffSelectionValue);
                            String tsTicketTemplate;
                            if (cursor.isNull(tsTicketTemplateIndex)) {
                                tsTicketTemplate = null;
                            } else {
                                tsTicketTemplate = cursor.getString(tsTicketTemplateIndex);
                            }
                            result.add(new TravelPermissionEntity(id, permissionUserId, firstName, lastName, dateOfBirth, qrCode, validFrom, validUntil, ticketId, conductorInformation, productDescription, travelClass, securityElement, tariffSelection, tsTicketTemplate));
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                        }
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public void storeRecords(List<TravelPermissionEntity> list) {
        // This blocking write is rejected while a suspending transaction is open on the database.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // The insert uses INSERT OR ABORT, so one conflicting row throws.
            // setTransactionSuccessful is then skipped, and the whole list is rolled back.
            this.insertAdapter.insert(list);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public Object syncReadiness(String userId, ArrayList list, Continuation continuation) {
        // The inherited readiness sync runs inside a single Room transaction, so its reads and
        // writes for this user commit together.
        return RoomDatabaseKt.withTransaction(this.db, __cont -> TravelPermissionDaoImpl.super.syncReadiness(userId, list, (Continuation) __cont), continuation);
    }
}
