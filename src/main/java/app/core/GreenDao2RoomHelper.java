/*
 * Moves data out of the legacy justgo-db SQLite file and then deletes it. fetchNext switches to
 * the IO dispatcher and runs MigrationJob, which reads the fields set in the constructor: the
 * database path, one reader per legacy table, the two work schedulers and the shared preferences.
 * The job branches on schema version. Files at version 23 or lower are deleted unread. Version 24
 * gets a new column and then continues as 25. For version 25, the job hands the open database to
 * each table reader, clears two stored etags, queues network-bound refreshes of stop areas and
 * field devices, drops those tables and deletes the file. Versions above 25 are opened and closed
 * untouched.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.Unit;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import de.rendavia.xixo.sdk.internal.transportation.job.UpdateAllFieldDevicesWorker;
import de.rendavia.xixo.sdk.internal.transportation.job.UpdateAllStopAreasWorker;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * A one time helper class for the green dao to room migration.
 *
 * <p>This migration only does something when it detects the legacy GreenDao 2 database file.
 */
public final class GreenDao2RoomHelper implements SuspendingTripSource {

    /**
     * Used both to resolve the database path and to delete the database once migration ends.
     */
    public final Context context;
    /**
     * Resolved once in the constructor. MigrationJob checks whether the file exists at the start
     * of each run; deleting it at the end makes later runs return at once.
     */
    public final File databaseFile;
    public final ActivityDetectionCursorReader activityDetectionMigration;
    public final GeoPositionDao2 geoPositionMigration;
    public final LogEntryTable logEntryMigration;
    public final CiCoActionTable ciCoActionMigration;
    public final BeaconEventRowMapper beaconMigration;
    public final IBeaconEventTable iBeaconMigration;
    public final TravelPermissionTable travelPermissionMigration;
    public final CheckInInformationTable checkInInformationMigration;
    public final TariffSelectionMigration tariffSelectionMigration;
    public final UpdateStopAreasScheduler updateAllStopAreasScheduler;
    public final FieldDeviceUpdateScheduler updateAllFieldDevicesScheduler;
    /**
     * Holds the stop_area_etag and field_device_etag keys that the migration removes.
     */
    public final SharedPreferences sharedPreferences;

    static {
        new Companion();
    }

    public GreenDao2RoomHelper(
            Context context,
            ActivityDetectionCursorReader activityDetectionMigration,
            GeoPositionDao2 geoPositionMigration,
            LogEntryTable logEntryMigration,
            CiCoActionTable ciCoActionMigration,
            BeaconEventRowMapper beaconMigration,
            IBeaconEventTable iBeaconMigration,
            TravelPermissionTable travelPermissionMigration,
            CheckInInformationTable checkInInformationMigration,
            TariffSelectionMigration tariffSelectionMigration,
            UpdateStopAreasScheduler updateAllStopAreasScheduler,
            FieldDeviceUpdateScheduler updateAllFieldDevicesScheduler,
            SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(activityDetectionMigration, "activityDetectionMigration");
        Intrinsics.checkNotNullParameter(geoPositionMigration, "geoPositionMigration");
        Intrinsics.checkNotNullParameter(logEntryMigration, "logEntryMigration");
        Intrinsics.checkNotNullParameter(ciCoActionMigration, "ciCoActionMigration");
        Intrinsics.checkNotNullParameter(beaconMigration, "beaconMigration");
        Intrinsics.checkNotNullParameter(iBeaconMigration, "iBeaconMigration");
        Intrinsics.checkNotNullParameter(travelPermissionMigration, "travelPermissionMigration");
        Intrinsics.checkNotNullParameter(checkInInformationMigration, "checkInInformationMigration");
        Intrinsics.checkNotNullParameter(tariffSelectionMigration, "tariffSelectionMigration");
        Intrinsics.checkNotNullParameter(updateAllStopAreasScheduler, "updateAllStopAreasScheduler");
        Intrinsics.checkNotNullParameter(updateAllFieldDevicesScheduler, "updateAllFieldDevicesScheduler");
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");

        this.context = context;
        this.activityDetectionMigration = activityDetectionMigration;
        this.geoPositionMigration = geoPositionMigration;
        this.logEntryMigration = logEntryMigration;
        this.ciCoActionMigration = ciCoActionMigration;
        this.beaconMigration = beaconMigration;
        this.iBeaconMigration = iBeaconMigration;
        this.travelPermissionMigration = travelPermissionMigration;
        this.checkInInformationMigration = checkInInformationMigration;
        this.tariffSelectionMigration = tariffSelectionMigration;
        this.updateAllStopAreasScheduler = updateAllStopAreasScheduler;
        this.updateAllFieldDevicesScheduler = updateAllFieldDevicesScheduler;
        this.sharedPreferences = sharedPreferences;
        // This name must match the two deleteDatabase calls in MigrationJob, which remove this
        // same file.
        this.databaseFile = context.getDatabasePath("justgo-db");
    }

    @Override
    public final int count() {
        // A constant, independent of whether the legacy file exists.
        return 2;
    }

    /**
     * Does not test for the legacy file itself; MigrationJob does that on the IO thread and
     * returns Unit at once when the file is absent.
     */
    @Override
    public final Object fetchNext(kotlin.coroutines.Continuation<? super Unit> continuation) {
        // Runs the migration job on the IO dispatcher and hands the suspension marker straight back, so the
        // caller resumes only after the job completes.
        Object result = kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), new MigrationJob(null), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * The suspend body has no suspension points and does blocking SQLite and WorkManager calls;
     * fetchNext runs it under Dispatchers.IO.
     */
    @DebugMetadata(c = "de.rendavia.xixo.sdk.internal.xixo.persistence.repository.migration.GreenDao2RoomHelper$runJob$2", f = "GreenDao2RoomHelper.kt", l = {}, m = "invokeSuspend")
    final class MigrationJob extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
        MigrationJob(kotlin.coroutines.Continuation<? super MigrationJob> continuation) {
            super(2, (kotlin.coroutines.Continuation) continuation);
        }

        @Override
        public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
            // Builds a new instance bound to the given continuation; the scope argument goes
            // unused because the body never needs it.
            return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new MigrationJob((kotlin.coroutines.Continuation) continuation);
        }

        @Override
        public final Object invoke(Object obj, Object continuation) {
            return ((MigrationJob) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows if the coroutine was resumed with a failure, before any file access.
            ResultKt.throwOnFailure(obj);
            if (!GreenDao2RoomHelper.this.databaseFile.exists()) {
                return Unit.INSTANCE;
            }
            SQLiteDatabase openDatabase;
            try {
                String path = GreenDao2RoomHelper.this.databaseFile.getPath();
                // Flags 0 is SQLiteDatabase.OPEN_READWRITE, with no cursor factory. A file that
                // cannot be opened makes the job return quietly and leaves the file in place, so
                // the next run tries again.
                openDatabase = SQLiteDatabase.openDatabase(path, null, 0);
            } catch (SQLiteException e) {
                return Unit.INSTANCE;
            }
            Intrinsics.checkNotNull(openDatabase);
            try {
            // Schemas at 23 or lower are not migrated: the file is closed and deleted unread. For
            // example, a version 20 file skips every branch below and its data is dropped.
            if (openDatabase.getVersion() <= 23) {
                openDatabase.close();
                GreenDao2RoomHelper.this.context.deleteDatabase("justgo-db");
            } else {
                // Version 24 gains the UPLOADED column (existing rows get 0) and is stamped 25.
                // The next check then also passes, so a version 24 file is fully migrated in one
                // run.
                if (openDatabase.getVersion() <= 24) {
                    openDatabase.execSQL("ALTER TABLE GEO_POSITION ADD COLUMN UPLOADED INTEGER NOT NULL DEFAULT 0");
                    openDatabase.setVersion(25);
                }
                // Versions above 25 skip this block; the database is only closed by the finally
                // below, and the file stays.
                if (openDatabase.getVersion() <= 25) {
                    // Each reader gets the same open database, in this order. If any reader
                    // throws, the remaining steps are skipped, the finally still closes the
                    // database, and the file is not deleted.
                    GreenDao2RoomHelper.this.logEntryMigration.readAllAndDrop(openDatabase);
                    GreenDao2RoomHelper.this.geoPositionMigration.readAllAndDrop(openDatabase);
                    GreenDao2RoomHelper.this.activityDetectionMigration.readAllAndDrop(openDatabase);
                    GreenDao2RoomHelper.this.ciCoActionMigration.readAllAndDrop(openDatabase);
                    GreenDao2RoomHelper.this.beaconMigration.readAllAndDrop(openDatabase);
                    GreenDao2RoomHelper.this.iBeaconMigration.readAllAndDrop(openDatabase);
                    GreenDao2RoomHelper.this.checkInInformationMigration.readAllAndDrop(openDatabase);
                    GreenDao2RoomHelper.this.tariffSelectionMigration.readAllAndDrop(openDatabase);
                    GreenDao2RoomHelper.this.travelPermissionMigration.readAllAndDrop(openDatabase);
                    // The stop area etag is cleared before the refresh below is queued.
                    GreenDao2RoomHelper.this.sharedPreferences.edit().remove("stop_area_etag").apply();
                    UpdateStopAreasScheduler updateStopAreasScheduler = GreenDao2RoomHelper.this.updateAllStopAreasScheduler;
                    // getClass() is only a null check on the scheduler.
                    updateStopAreasScheduler.getClass();
                    LinkedHashSet triggers = new LinkedHashSet<>();
                    NetworkType networkType = NetworkType.CONNECTED;
                    Set triggerSet = CollectionsKt.toMutableSet(triggers);
                    // Only a connected network is required. The four false flags waive the
                    // charging, idle, battery and storage conditions, and the -1 delays with an
                    // empty trigger set leave content URI triggers off.
                    Constraints constraints = new Constraints(networkType, false, false, false, false, -1L, -1L, triggerSet);
                    OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(UpdateAllStopAreasWorker.class);
                    builder.setConstraints(constraints);
                    OneTimeWorkRequest request = builder.build();
                    ExistingWorkPolicy policy = ExistingWorkPolicy.KEEP;
                    // KEEP leaves any pending or running work with this unique name in place and
                    // drops this request, so repeated runs do not queue duplicates.
                    updateStopAreasScheduler.workManager.enqueueUniqueWork("updateAllStopAreasJobDirect", policy, request);
                    SQLiteDatabase sQLiteDatabase = openDatabase;
                    // The legacy stop area tables are dropped only after the refresh is queued;
                    // the queued work runs later under its own constraints.
                    sQLiteDatabase.execSQL("DROP TABLE IF EXISTS STOP_AREA_ENTITY");
                    sQLiteDatabase.execSQL("DROP TABLE IF EXISTS KDNODE_ENTITY");
                    GreenDao2RoomHelper.this.sharedPreferences.edit().remove("field_device_etag").apply();
                    FieldDeviceUpdateScheduler fieldDeviceUpdateScheduler = GreenDao2RoomHelper.this.updateAllFieldDevicesScheduler;
                    fieldDeviceUpdateScheduler.getClass();
                    // Same constraint shape as the stop-area request: a connected network only.
                    Set triggerSet2 = CollectionsKt.toMutableSet(new LinkedHashSet<>());
                    Constraints constraints2 = new Constraints(networkType, false, false, false, false, -1L, -1L, triggerSet2);
                    OneTimeWorkRequest.Builder builder2 = new OneTimeWorkRequest.Builder(UpdateAllFieldDevicesWorker.class);
                    builder2.setConstraints(constraints2);
                    OneTimeWorkRequest request2 = builder2.build();
                    // Reuses the KEEP policy under a second unique name, so each of the two
                    // refreshes is deduplicated on its own.
                    fieldDeviceUpdateScheduler.workManager.enqueueUniqueWork("updateAllFieldDevicesDirect", policy, request2);
                    sQLiteDatabase.execSQL("DROP TABLE IF EXISTS FIELD_DEVICE_VEHICLE_BEACON_ENTITY");
                    sQLiteDatabase.execSQL("DROP TABLE IF EXISTS FIELD_DEVICE_STATION_BEACON_ENTITY");
                    // Closes the database before deleting it. deleteDatabase then removes the file
                    // and its journal files, so the next run finds no file and returns early.
                    openDatabase.close();
                    GreenDao2RoomHelper.this.context.deleteDatabase("justgo-db");
                }
            }
            } finally {
                // Covers an exception from any step and the path for versions above 25. If the
                // explicit close above already ran, isOpen is false and nothing happens.
                if (openDatabase.isOpen()) {
                    openDatabase.close();
                }
            }
            return Unit.INSTANCE;
        }
    }

    public static final class Companion {
    }
}
