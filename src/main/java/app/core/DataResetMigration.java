/*
 * Dagger factory for GreenDao2RoomHelper. It stores thirteen providers, and get resolves each one
 * and passes the values, in constructor order, to newInstance, which calls the helper's
 * constructor. Every get creates a new helper; whether its dependencies are shared depends on how
 * their providers are scoped. create wraps providers into a factory, and newInstance builds a
 * helper from values a caller already holds.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Builds the migration that moves the old sensor tables into Room and then clears them. */
public final class DataResetMigration implements Factory<GreenDao2RoomHelper> {
    /**
     * Held as providers, not values, so nothing is created when the factory is built; each is
     * resolved only inside get.
     */
    private final Provider<Context> contextProvider;
    /**
     * This and the next eight providers supply the per-table sources handed to the helper, as
     * constructor arguments two to ten in this order.
     */
    private final Provider<ActivityDetectionCursorReader> activityDetectionMigrationProvider;
    private final Provider<GeoPositionDao2> geoPositionMigrationProvider;
    private final Provider<LogEntryTable> logEntryMigrationProvider;
    private final Provider<CiCoActionTable> ciCoActionMigrationProvider;
    private final Provider<BeaconEventRowMapper> beaconMigrationProvider;
    private final Provider<IBeaconEventTable> iBeaconMigrationProvider;
    private final Provider<TravelPermissionTable> travelPermissionMigrationProvider;
    private final Provider<CheckInInformationTable> checkInInformationMigrationProvider;
    private final Provider<TariffSelectionMigration> tariffSelectionMigrationProvider;
    /**
     * This and the next scheduler provider give the eleventh and twelfth arguments.
     */
    private final Provider<UpdateStopAreasScheduler> updateAllStopAreasSchedulerProvider;
    private final Provider<FieldDeviceUpdateScheduler> updateAllFieldDevicesSchedulerProvider;
    /**
     * Shared preferences are the last constructor argument.
     */
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    /**
     * Only stores the providers; no provider is called here.
     */
    public DataResetMigration(Provider<Context> contextProvider, Provider<ActivityDetectionCursorReader> activityDetectionMigrationProvider, Provider<GeoPositionDao2> geoPositionMigrationProvider, Provider<LogEntryTable> logEntryMigrationProvider, Provider<CiCoActionTable> ciCoActionMigrationProvider, Provider<BeaconEventRowMapper> beaconMigrationProvider, Provider<IBeaconEventTable> iBeaconMigrationProvider, Provider<TravelPermissionTable> travelPermissionMigrationProvider, Provider<CheckInInformationTable> checkInInformationMigrationProvider, Provider<TariffSelectionMigration> tariffSelectionMigrationProvider, Provider<UpdateStopAreasScheduler> updateAllStopAreasSchedulerProvider, Provider<FieldDeviceUpdateScheduler> updateAllFieldDevicesSchedulerProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        this.contextProvider = contextProvider;
        this.activityDetectionMigrationProvider = activityDetectionMigrationProvider;
        this.geoPositionMigrationProvider = geoPositionMigrationProvider;
        this.logEntryMigrationProvider = logEntryMigrationProvider;
        this.ciCoActionMigrationProvider = ciCoActionMigrationProvider;
        this.beaconMigrationProvider = beaconMigrationProvider;
        this.iBeaconMigrationProvider = iBeaconMigrationProvider;
        this.travelPermissionMigrationProvider = travelPermissionMigrationProvider;
        this.checkInInformationMigrationProvider = checkInInformationMigrationProvider;
        this.tariffSelectionMigrationProvider = tariffSelectionMigrationProvider;
        this.updateAllStopAreasSchedulerProvider = updateAllStopAreasSchedulerProvider;
        this.updateAllFieldDevicesSchedulerProvider = updateAllFieldDevicesSchedulerProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public GreenDao2RoomHelper get() {
        // Calls every provider exactly once, left to right, in the helper constructor's order. If
        // any provider throws, no helper is built and the exception propagates to the caller.
        return newInstance(contextProvider.get(), activityDetectionMigrationProvider.get(), geoPositionMigrationProvider.get(), logEntryMigrationProvider.get(), ciCoActionMigrationProvider.get(), beaconMigrationProvider.get(), iBeaconMigrationProvider.get(), travelPermissionMigrationProvider.get(), checkInInformationMigrationProvider.get(), tariffSelectionMigrationProvider.get(), updateAllStopAreasSchedulerProvider.get(), updateAllFieldDevicesSchedulerProvider.get(), sharedPreferencesProvider.get());
    }

    /**
     * Static counterpart of the constructor with the same arguments; it only calls the
     * constructor.
     */
    public static DataResetMigration create(Provider<Context> contextProvider, Provider<ActivityDetectionCursorReader> activityDetectionMigrationProvider, Provider<GeoPositionDao2> geoPositionMigrationProvider, Provider<LogEntryTable> logEntryMigrationProvider, Provider<CiCoActionTable> ciCoActionMigrationProvider, Provider<BeaconEventRowMapper> beaconMigrationProvider, Provider<IBeaconEventTable> iBeaconMigrationProvider, Provider<TravelPermissionTable> travelPermissionMigrationProvider, Provider<CheckInInformationTable> checkInInformationMigrationProvider, Provider<TariffSelectionMigration> tariffSelectionMigrationProvider, Provider<UpdateStopAreasScheduler> updateAllStopAreasSchedulerProvider, Provider<FieldDeviceUpdateScheduler> updateAllFieldDevicesSchedulerProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        return new DataResetMigration(contextProvider, activityDetectionMigrationProvider, geoPositionMigrationProvider, logEntryMigrationProvider, ciCoActionMigrationProvider, beaconMigrationProvider, iBeaconMigrationProvider, travelPermissionMigrationProvider, checkInInformationMigrationProvider, tariffSelectionMigrationProvider, updateAllStopAreasSchedulerProvider, updateAllFieldDevicesSchedulerProvider, sharedPreferencesProvider);
    }

    /**
     * Builds the helper straight from resolved values, without providers. Each call creates a new
     * GreenDao2RoomHelper.
     */
    public static GreenDao2RoomHelper newInstance(Context context, ActivityDetectionCursorReader activityDetectionMigration, GeoPositionDao2 geoPositionMigration, LogEntryTable logEntryMigration, CiCoActionTable ciCoActionMigration, BeaconEventRowMapper beaconMigration, IBeaconEventTable iBeaconMigration, TravelPermissionTable travelPermissionMigration, CheckInInformationTable checkInInformationMigration, TariffSelectionMigration tariffSelectionMigration, UpdateStopAreasScheduler updateAllStopAreasScheduler, FieldDeviceUpdateScheduler updateAllFieldDevicesScheduler, SharedPreferences sharedPreferences) {
        // The argument order here must stay the same as the order in which get resolves its
        // providers.
        return new GreenDao2RoomHelper(context, activityDetectionMigration, geoPositionMigration, logEntryMigration, ciCoActionMigration,
                beaconMigration, iBeaconMigration, travelPermissionMigration, checkInInformationMigration, tariffSelectionMigration,
                updateAllStopAreasScheduler, updateAllFieldDevicesScheduler, sharedPreferences);
    }
}
