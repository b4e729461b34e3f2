/*
 * Stores app settings in SharedPreferences, reads each one with its own default, and overwrites
 * them from a backend configuration map. A fetch runs only when forced or when the stored
 * fetchBackendConfig flag is true. It loads a session from the cached provider on the IO
 * dispatcher and writes every listed setting whose description appears in the backend map. It then
 * applies the edit and signals the change twice: once through the shared flow and once through a
 * main-thread callback to each registered listener.
 */
package app.core

import android.content.SharedPreferences
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext

class ConfigurationRepositoryImpl(
    private val sharedPreferences: SharedPreferences,
    private val apiService: CachedProvider<TravelSession>,
) : SyncController {

    /**
     * A plain mutable list. After each completed fetch, its entries are called on the main thread
     * in registration order.
     */
    val listeners = mutableListOf<ConfigurationListener>()

    override fun addObserver(onConfigurationChangedListener: ConfigurationListener) {
        // Registering the same listener twice keeps a single entry, so it is called only once per
        // update.
        if (!listeners.contains(onConfigurationChangedListener)) {
            listeners.add(onConfigurationChangedListener)
        }
    }

    override fun removeObserver(onConfigurationChangedListener: ConfigurationListener) {
        // Removing a listener that was never added leaves the list unchanged.
        listeners.remove(onConfigurationChangedListener)
    }

    /**
     * Replay 0 means new collectors get no past update, only the initial emission from onStart.
     * One extra slot with DROP_OLDEST lets tryEmit succeed without suspending, so quick updates to
     * a slow collector merge into one pending signal.
     */
    private val configChangedChannel: MutableSharedFlow<Unit> = MutableSharedFlow(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    // Emits once when collection starts, then on every configuration update
    override val getConfigChangedFlow: Flow<Unit> = configChangedChannel.onStart { emit(Unit) }

    override suspend fun fetch(forced: Boolean) {
        // The flag is read from stored preferences, and fetchBackendConfig is in the list below.
        // If the backend sets it to false, later unforced fetches do nothing until a forced one
        // runs.
        if (forced || readConfigParameter(AppConfig3.fetchBackendConfig))
            withContext(Dispatchers.IO) {
                val apiServiceLocal = apiService.get()
                val backendConfig = apiServiceLocal.getParameters().getBackendConfiguration()
                val editor = sharedPreferences.edit()
                for (configParameter in allConfigParameters) {
                    // A star-projected setting cannot accept a value, so the cast lets the parsed
                    // Any? value be passed to putPref.
                    @Suppress("UNCHECKED_CAST")
                    val parameter = configParameter as PreferenceSetting<Any?>
                    // Settings without a description, and descriptions absent from the backend
                    // map, keep their stored value or their default.
                    val description = parameter.description ?: continue
                    val value = backendConfig[description] ?: continue
                    // If parse or putPref throws, the loop exits before apply. None of this call's
                    // edits are written, and no one is notified.
                    val t = parameter.accessor.parse(value)
                    parameter.accessor.putPref(editor, parameter.key, t)
                }
                // apply updates the in-memory preferences at once and writes to disk later, so
                // readConfigParameter sees the new values immediately after this line.
                editor.apply()
                configChangedChannel.tryEmit(Unit)
                // scheduleDirect returns at once, so fetch can return before any listener has been
                // called.
                AndroidSchedulers.mainThread().scheduleDirect {
                    listeners.forEach { it.onConfigurationChanged() }
                }
            }
    }

    /**
     * Returns the stored value, or the setting's default when the key has never been written.
     * Reads never trigger a fetch.
     */
    override fun <T> readConfigParameter(configParameter: PreferenceSetting<T>): T =
        configParameter.accessor.getPref(
            sharedPreferences,
            configParameter.key,
            configParameter.defaultValue
        )

    companion object {
        // Only settings listed here can be overwritten by fetch. A new setting must be added here
        // for the backend to control it.
        val allConfigParameters = listOf<PreferenceSetting<*>>(
            AppConfig3.updateStopAreasPeriodically,
            AppConfig3.stopAreaSearchRadius,
            AppConfig3.manualUserCheckoutDuration,
            AppConfig3.lockCheckoutForViewedTravelPermission,
            AppConfig3.manualUserCheckoutStationBeaconDuration,
            AppConfig3.checkinTimeoutNotificationDuration,
            AppConfig3.dataTransferInterval,
            AppConfig3.fetchBackendConfig,
            AppConfig3.travelPermissionAutomaticRenewal,
            AppConfig3.travelPermissionMaxInactiveRenewals,
            AppConfig3.travelReadinessVerifyInterval,
            AppConfig3.uploadBatchSize,
            AppConfig3.emulatorMode,
            AppConfig3.intermediateStationScanInterval,
            AppConfig3.intermediateStationScanRadius,
            AppConfig3.dataEconomy,
            AppConfig3.checkinVerifyTravelReadiness,
            AppConfig3.preferLegacyTicketView,
            AppConfig3.reviewPromptAfterNumberOfCheckins,
            AppConfig3.criticalBatteryLevel,
            BeOutConfig2.beaconLeftThreshold,
            BeOutConfig2.beaconMinRssi,
            BeOutConfig2.beaconLossRssiDelta,
            BeOutConfig2.beaconLossDistanceDelta,
            BeOutConfig2.requiredVehicleBeaconVisibilityDuration,
            BeOutConfig2.ignoreIBeacons,
            BeOutConfig2.finalBeOutTimeOfDay,
            BeOutConfig2.finalBeOutTimeZoneId,
            BeOutConfig2.operatingStateErrorBeOutThreshold,
            BeOutConfig2.geofenceBeOutThreshold,
            BeOutConfig2.geofenceNotificationThreshold,
            BeOutConfig2.xOutTimerDuration,
            BeOutConfig2.xOutTimerDelay,
            BeOutConfig2.xOutTimerCriticalWindow,
            BeOutConfig2.xOutTimerMinDuration,
            BeOutConfig2.xOutTimerBeOutOnTimeOut,
            BeOutConfig2.inactivityDeactivationDelay,
            BeOutConfig2.beOutDetectionEnabled,
            BeOutConfig2.testBeOutEnabled,
            BeOutConfig2.testBeOutDelay,
            BeOutConfig2.maxOfflineTime,
            BeOutConfig2.beOutImminenceThreshold,
            BeOutConfig2.beOutImminenceTrendThreshold,
            BeOutConfig2.checkOutLocationAccuracy,
            BeOutConfig2.checkOutLocationTimeout,
            BeOutConfig2.checkOutLocationFakeAccuracy,
            BeOutConfig.KEEP_BE_OUT_SIGNAL_UPDATES,
            BeOutConfig.TIME_INTERVAL,
            BeOutConfig.MAX_SIGNAL,
            BeOutConfig.SIGNAL_BE_OUT_THRESHOLD,
            BeOutConfig.CRUISING_VELOCITY,
            BeOutConfig.LOCATION_GAP_MIN_LENGTH_SECONDS,
            BeOutConfig.ACTIVITY_THRESHOLD,
            BeOutConfig.BEACON_BIN_LENGTH,
            BeOutConfig.MIN_RSSI,
            BeOutConfig.RSSI_THRESHOLD,
            BeOutConfig.P_BEACON_TRAVELLING,
            BeOutConfig.S_BEACON_TRAVELLING,
            BeOutConfig.P_BEACON_NOT_TRAVELLING,
            BeOutConfig.S_BEACON_NOT_TRAVELLING,
            BeOutConfig.P_OUT_OF_VEHICLE_TRAVELLING,
            BeOutConfig.S_OUT_OF_VEHICLE_TRAVELLING,
            BeOutConfig.P_OUT_OF_VEHICLE_NOT_TRAVELLING,
            BeOutConfig.S_OUT_OF_VEHICLE_NOT_TRAVELLING,
            BeOutConfig.P_IN_VEHICLE_TRAVELLING,
            BeOutConfig.S_IN_VEHICLE_TRAVELLING,
            BeOutConfig.P_IN_VEHICLE_NOT_TRAVELLING,
            BeOutConfig.S_IN_VEHICLE_NOT_TRAVELLING,
            BeOutConfig.P_CRUISING_TRAVELLING,
            BeOutConfig.S_CRUISING_TRAVELLING,
            BeOutConfig.P_CRUISING_NOT_TRAVELLING,
            BeOutConfig.S_CRUISING_NOT_TRAVELLING,
            BeOutConfig.P_LOCATION_GAP_TRAVELLING,
            BeOutConfig.S_LOCATION_GAP_TRAVELLING,
            BeOutConfig.P_LOCATION_GAP_NOT_TRAVELLING,
            BeOutConfig.S_LOCATION_GAP_NOT_TRAVELLING,
            BeOutConfig.LAST_STATION_INTERVAL_QUERY_MAX_SIGNAL_CHANGE,
            BeOutConfig.LAST_STATION_INTERVAL_QUERY_MAX_SIGNAL,
        )
    }
}
