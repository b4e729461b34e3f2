/*
 * Room data access object for the station_field_devices and vehicle_field_devices tables. Reads
 * map a single cursor row back into an entity and turn the four iBeacon columns into an
 * IBeaconIdentity, or into null when all four are null. Station lookups run as suspending calls
 * through CoroutinesRoom. The vehicle lookup, counts, deletes and inserts run synchronously on the
 * calling thread. Writes wrap the shared insert adapters or delete statements in a transaction,
 * and replaceAll runs the base class's replacement inside one outer transaction. Two reactive
 * sources rerun their queries whenever Room's invalidation tracker reports a change to the tables
 * they watch.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.SharedSQLiteStatement;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Extends AbstractFieldDeviceDao, whose replaceAll is overridden here only to wrap it in a
 * transaction.
 */
public final class FieldDeviceDao extends AbstractFieldDeviceDao {

    /**
     * Converter instance kept next to the adapters; the lookups in this class convert through the
     * class-level UuidConverter.toUuid.
     */
    public final UuidConverter uuidConverter = new UuidConverter();
    public final RoomDatabase database;
    /**
     * Insert adapters are created once in the constructor with this DAO and reused by every insert
     * call.
     */
    public final androidx.room.EntityInsertionAdapter<StationFieldDeviceEntity> stationInsertAdapter;
    public final androidx.room.EntityInsertionAdapter<VehicleFieldDeviceEntity> vehicleInsertAdapter;
    /**
     * Shared delete statements are acquired and released around each delete, so concurrent callers
     * reuse compiled SQL without sharing a live statement.
     */
    public final SharedSQLiteStatement deleteStationsStatement;
    public final SharedSQLiteStatement deleteVehiclesStatement;

    /**
     * All adapters and statements are bound to the same database, which keeps their work inside
     * the same transactions this DAO opens.
     */
    public FieldDeviceDao(RoomDatabase database) {
        this.database = database;
        stationInsertAdapter = new StationDeviceInsertAdapter(this, database);
        vehicleInsertAdapter = new VehicleDeviceInsertAdapter(this, database);
        deleteStationsStatement = new StationDeviceDeleteQuery(database);
        deleteVehiclesStatement = new VehicleDeviceDeleteQuery(database);
    }

    /**
     * All known iBeacon UUIDs.
     * Combines both roles (uuid1 and uuid2) into a distinct set.
     */
    @Override
    public final Flow getAllBeaconUuids() {
        // Each subquery lifts one UUID column into a single column named uuid, UNION removes
        // duplicates across columns and tables, and the outer filter drops rows that have no
        // beacon. For example, a vehicle and a station that share one UUID in iBeacon_uuid1
        // produce that UUID once.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n" +
                        "        SELECT DISTINCT uuid FROM (\n" +
                        "            SELECT DISTINCT iBeacon_uuid1 AS uuid FROM vehicle_field_devices\n" +
                        "            UNION\n" +
                        "            SELECT DISTINCT iBeacon_uuid2 AS uuid FROM vehicle_field_devices\n" +
                        "            UNION\n" +
                        "            SELECT DISTINCT iBeacon_uuid1 AS uuid FROM station_field_devices\n" +
                        "            UNION\n" +
                        "            SELECT DISTINCT iBeacon_uuid2 AS uuid FROM station_field_devices\n" +
                        "        ) WHERE uuid IS NOT NULL\n" +
                        "        ", 0);
        // A change to either table reruns the query and emits a new result.
        String[] tables = {"vehicle_field_devices", "station_field_devices"};
        UuidQueryCallable callable = new UuidQueryCallable(this, query);
        // false runs the query outside a transaction.
        return CoroutinesRoom.createFlow(database, false, tables, callable);
    }

    /**
     * Find station by iBeacon identity (UUID + major + minor).
     */
    @Override
    public final Object findStationByBeacon(String uuid, int major, int minor, kotlin.coroutines.Continuation<? super StationFieldDeviceEntity> continuation) {
        // The UUID may match either role, while major and minor must match exactly, so the uuid is
        // bound to two placeholders.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM station_field_devices WHERE (iBeacon_uuid1 = ? OR iBeacon_uuid2 = ?) AND iBeacon_major = ? AND iBeacon_minor = ?", 4);
        query.bindString(1, uuid);
        query.bindString(2, uuid);
        query.bindLong(3, major);
        query.bindLong(4, minor);
        // Passed to CoroutinesRoom so that cancelling the calling coroutine can cancel the running
        // query.
        CancellationSignal signal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                // The query is released in finally so it goes back to Room's pool even when
                // mapping the row throws.
                Cursor cursor = DBUtil.query(database, query, false);
                Object result;
                try {
                    // Columns are located by name, so their order in SELECT * does not matter; a
                    // missing column throws before any row is read.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int beaconIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "beaconId");
                    int macAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "macAddress");
                    int stationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stationId");
                    int stationTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stationType");
                    int stationNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stationName");
                    int uuid1Index = CursorUtil.getColumnIndexOrThrow(cursor, "iBeacon_uuid1");
                    int uuid2Index = CursorUtil.getColumnIndexOrThrow(cursor, "iBeacon_uuid2");
                    int majorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "iBeacon_major");
                    int minorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "iBeacon_minor");
                    int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "center_latitude");
                    int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "center_longitude");
                    // Only the first row is mapped and no match leaves the result null; if several
                    // stations share one beacon identity, the one returned depends on the order
                    // SQLite yields the rows.
                    boolean moveToFirst = cursor.moveToFirst();
                    String uuid2Value = null;
                    result = null;
                    if (moveToFirst) {
                        long id = cursor.getLong(idIndex);
                        String beaconId = cursor.getString(beaconIdIndex);
                        String macAddress = cursor.getString(macAddressIndex);
                        String stationId = cursor.getString(stationIdIndex);
                        String stationType = cursor.getString(stationTypeIndex);
                        String stationName = cursor.getString(stationNameIndex);
                        IBeaconIdentity beacon;
                        // The station has no beacon only when all four iBeacon columns are null,
                        // which matches how the insert adapter stores a null IBeaconIdentity.
                        if (cursor.isNull(uuid1Index) && cursor.isNull(uuid2Index) && cursor.isNull(majorIndex) && cursor.isNull(minorIndex)) {
                            beacon = null;
                        } else {
                            // Once any beacon column is set, both UUIDs must convert to non-null
                            // values or the read fails; for example, a row with iBeacon_uuid1 set
                            // but iBeacon_uuid2 null throws IllegalStateException rather than
                            // returning a partial identity.
                            String uuid1Value = cursor.isNull(uuid1Index) ? null : cursor.getString(uuid1Index);
                            UUID uuid1 = UuidConverter.toUuid(uuid1Value);
                            if (uuid1 == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                            }
                            // uuid2Value stays null when the column is null, which then trips the
                            // check below.
                            if (!cursor.isNull(uuid2Index)) {
                                uuid2Value = cursor.getString(uuid2Index);
                            }
                            UUID uuid2 = UuidConverter.toUuid(uuid2Value);
                            if (uuid2 == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                            }
                            int beaconMajor = cursor.getInt(majorIndex);
                            int beaconMinor = cursor.getInt(minorIndex);
                            beacon = new IBeaconIdentity(uuid1, uuid2, beaconMajor, beaconMinor);
                        }
                        // The center coordinates are read without any null check, so every station
                        // row yields a GeoCoordinates.
                        double latitude = cursor.getDouble(latitudeIndex);
                        double longitude = cursor.getDouble(longitudeIndex);
                        GeoCoordinates center = new GeoCoordinates(latitude, longitude);
                        result = new StationFieldDeviceEntity(id, beaconId, macAddress, beacon, stationId, stationType, stationName, center);
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                return result;
            }
        };
        // Room runs the callable off the caller's thread, and the entity, or null, reaches the
        // caller through the continuation.
        return CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
    }

    /**
     * Find station by MAC address.
     */
    @Override
    public final Object findStationByMacAddress(String macAddress, kotlin.coroutines.Continuation<? super StationFieldDeviceEntity> continuation) {
        // Uses the same row mapping as findStationByBeacon, keyed only by MAC address; the first
        // matching row wins.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM station_field_devices WHERE macAddress = ?", 1);
        query.bindString(1, macAddress);
        // Lets cancelling the coroutine cancel the query.
        CancellationSignal signal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                // The finally block releases the query back to Room's pool whether or not mapping
                // succeeds.
                Cursor cursor = DBUtil.query(database, query, false);
                Object result;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int beaconIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "beaconId");
                    int macAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "macAddress");
                    int stationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stationId");
                    int stationTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stationType");
                    int stationNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stationName");
                    int uuid1Index = CursorUtil.getColumnIndexOrThrow(cursor, "iBeacon_uuid1");
                    int uuid2Index = CursorUtil.getColumnIndexOrThrow(cursor, "iBeacon_uuid2");
                    int majorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "iBeacon_major");
                    int minorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "iBeacon_minor");
                    int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "center_latitude");
                    int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "center_longitude");
                    // With no matching row the result stays null.
                    boolean moveToFirst = cursor.moveToFirst();
                    String uuid2Value = null;
                    result = null;
                    if (moveToFirst) {
                        long id = cursor.getLong(idIndex);
                        String beaconId = cursor.getString(beaconIdIndex);
                        String mac = cursor.getString(macAddressIndex);
                        String stationId = cursor.getString(stationIdIndex);
                        String stationType = cursor.getString(stationTypeIndex);
                        String stationName = cursor.getString(stationNameIndex);
                        IBeaconIdentity beacon;
                        // Same rule as the beacon lookup: the identity is null only when all four
                        // iBeacon columns are null, and otherwise both UUIDs are required.
                        if (cursor.isNull(uuid1Index) && cursor.isNull(uuid2Index) && cursor.isNull(majorIndex) && cursor.isNull(minorIndex)) {
                            beacon = null;
                        } else {
                            String uuid1Value = cursor.isNull(uuid1Index) ? null : cursor.getString(uuid1Index);
                            UUID uuid1 = UuidConverter.toUuid(uuid1Value);
                            if (uuid1 == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                            }
                            if (!cursor.isNull(uuid2Index)) {
                                uuid2Value = cursor.getString(uuid2Index);
                            }
                            UUID uuid2 = UuidConverter.toUuid(uuid2Value);
                            if (uuid2 == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                            }
                            int beaconMajor = cursor.getInt(majorIndex);
                            int beaconMinor = cursor.getInt(minorIndex);
                            beacon = new IBeaconIdentity(uuid1, uuid2, beaconMajor, beaconMinor);
                        }
                        double latitude = cursor.getDouble(latitudeIndex);
                        double longitude = cursor.getDouble(longitudeIndex);
                        GeoCoordinates center = new GeoCoordinates(latitude, longitude);
                        result = new StationFieldDeviceEntity(id, beaconId, mac, beacon, stationId, stationType, stationName, center);
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                return result;
            }
        };
        return CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
    }

    /**
     * Count all stations.
     */
    @Override
    public final long countStations() {
        // Blocking count that runs on the calling thread.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM station_field_devices", 0);
        RoomDatabase db = database;
        // Fails fast when called from within a suspending Room transaction, where this blocking
        // call is not allowed.
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false);
        try {
            // COUNT(*) returns exactly one row, so the 0L fallback covers only a cursor that
            // yields none.
            return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Count all vehicles.
     */
    @Override
    public final long countVehicles() {
        // Same pattern as countStations, applied to the vehicle table.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM vehicle_field_devices", 0);
        RoomDatabase db = database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false);
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Find vehicle by MAC address.
     */
    @Override
    public final VehicleFieldDeviceEntity findVehicleByMacAddress(String macAddress) {
        // Runs synchronously in the caller, unlike the station lookups that go through CoroutinesRoom.execute.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM vehicle_field_devices WHERE macAddress = ?", 1);
        // The bind index is 1-based and must match the single placeholder.
        query.bindString(1, macAddress);
        RoomDatabase db = database;
        // Guards against being called from inside a suspending transaction, because this read
        // blocks the caller.
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false);
        VehicleFieldDeviceEntity result;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int beaconIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "beaconId");
            int macAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "macAddress");
            int vehicleIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vehicleId");
            int uuid1Index = CursorUtil.getColumnIndexOrThrow(cursor, "iBeacon_uuid1");
            int uuid2Index = CursorUtil.getColumnIndexOrThrow(cursor, "iBeacon_uuid2");
            int majorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "iBeacon_major");
            int minorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "iBeacon_minor");
            // Only the first matching row is mapped; with no match the method returns null.
            boolean moveToFirst = cursor.moveToFirst();
            IBeaconIdentity beacon = null;
            String uuid2Value = null;
            result = null;
            if (moveToFirst) {
                long id = cursor.getLong(idIndex);
                String beaconId = cursor.getString(beaconIdIndex);
                String mac = cursor.getString(macAddressIndex);
                String vehicleId = cursor.getString(vehicleIdIndex);
                // The station rule written as its negation: an identity is built when any of the
                // four beacon columns is non-null.
                if (!cursor.isNull(uuid1Index) || !cursor.isNull(uuid2Index) || !cursor.isNull(majorIndex) || !cursor.isNull(minorIndex)) {
                    String uuid1Value = cursor.isNull(uuid1Index) ? null : cursor.getString(uuid1Index);
                    UUID uuid1 = UuidConverter.toUuid(uuid1Value);
                    if (uuid1 == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                    }
                    // uuid2Value is still null at this point, so a null iBeacon_uuid2 converts to
                    // a null UUID and throws below.
                    UUID uuid2 = UuidConverter.toUuid(!cursor.isNull(uuid2Index) ? cursor.getString(uuid2Index) : uuid2Value);
                    if (uuid2 == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                    }
                    int beaconMajor = cursor.getInt(majorIndex);
                    int beaconMinor = cursor.getInt(minorIndex);
                    beacon = new IBeaconIdentity(uuid1, uuid2, beaconMajor, beaconMinor);
                }
                // Vehicle entities carry no center coordinates, unlike stations.
                result = new VehicleFieldDeviceEntity(id, beaconId, mac, beacon, vehicleId);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return result;
    }

    /**
     * Delete all stations.
     */
    @Override
    public final void deleteAllStations() {
        // Blocking delete that runs on the calling thread and removes every station row.
        RoomDatabase db = database;
        db.assertNotSuspendingTransaction();
        SharedSQLiteStatement deleteStatement = deleteStationsStatement;
        // The statement is acquired before the transaction starts and released in the outer
        // finally, so it returns to the pool even if the transaction fails.
        SupportSQLiteStatement statement = deleteStatement.acquire();
        try {
            // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
            // endTransaction rolls the delete back.
            db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            deleteStatement.release(statement);
        }
    }

    /**
     * Delete all vehicles.
     */
    @Override
    public final void deleteAllVehicles() {
        // Same acquire, transaction and release sequence as deleteAllStations, applied to
        // vehicles.
        RoomDatabase db = database;
        db.assertNotSuspendingTransaction();
        SharedSQLiteStatement deleteStatement = deleteVehiclesStatement;
        SupportSQLiteStatement statement = deleteStatement.acquire();
        try {
            db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            deleteStatement.release(statement);
        }
    }

    /**
     * Insert all stations.
     */
    @Override
    public final void insertStations(List<StationFieldDeviceEntity> stations) {
        // The whole list is inserted inside one transaction.
        RoomDatabase db = database;
        db.assertNotSuspendingTransaction();
        // Under INSERT OR ABORT, one failing row, such as a duplicate id, throws before
        // setTransactionSuccessful, so no station from the batch is kept.
        db.beginTransaction();
        try {
            stationInsertAdapter.insert(stations);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Insert all vehicles.
     */
    @Override
    public final void insertVehicles(List<VehicleFieldDeviceEntity> vehicles) {
        // Same all-or-nothing batch insert as insertStations, applied to vehicles.
        RoomDatabase db = database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            vehicleInsertAdapter.insert(vehicles);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Runs the base replacement of all stations and vehicles inside one transaction.
     */
    @Override
    public final void replaceAll(List<StationFieldDeviceEntity> stations, List<VehicleFieldDeviceEntity> vehicles) {
        RoomDatabase db = database;
        // Everything the base replaceAll does commits or rolls back as one unit; transactions it
        // opens nest inside this one.
        db.beginTransaction();
        try {
            super.replaceAll(stations, vehicles);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Emits the station count whenever station_field_devices changes.
     */
    @Override
    public final Observable<Long> countStationsFlow() {
        // Emits once when subscribed and again after each invalidation of station_field_devices,
        // and runs the count query for each emission.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM station_field_devices", 0);
        String[] tables = {"station_field_devices"};
        StationCountCallable callable = new StationCountCallable(this, query);
        RoomDatabase db = database;
        Executor executor = db.getQueryExecutor();
        // Scheduler over Room's query executor, so subscribing, querying and unsubscribing all
        // happen off the caller's thread.
        Scheduler scheduler = Schedulers.from(executor, false, false);
        Maybe<Long> countSource = Maybe.fromCallable(callable);
        // The table observer is registered on subscribe and removed when the subscription is
        // disposed, so it never outlives the subscriber.
        Observable<Object> tableSource = Observable.create(emitter -> {
            TableObserver2 observer = new TableObserver2(tables, emitter);
            db.getInvalidationTracker().addObserver(observer);
            emitter.setDisposable(Disposable.fromAction(() -> db.getInvalidationTracker().removeObserver(observer)));
            // The initial emission gives subscribers a count without waiting for the first table
            // change.
            emitter.onNext(SentinelHolder.SENTINEL);
        });
        // flatMapMaybe reruns the count for every emission, so each table change produces a fresh
        // count.
        return tableSource.subscribeOn(scheduler).unsubscribeOn(scheduler).observeOn(scheduler).flatMapMaybe(value -> countSource);
    }
}
