/*
 * Turns a location update service and an event bus into the location sensor manager. One-shot
 * requests for the current or last-known location tag each fix with a measurement method. They may
 * insert the fix into the repository and then pass it to the caller inside a launched coroutine.
 * Continuous samples come through the event bus: startListening forwards them to a listener, and
 * persistSensorValueIfActive keeps its own subscription that writes them to the database.
 * configure starts location updates before it stores the configuration, sets up persistence and
 * enqueues clean-up work, while stop removes updates and then drops both subscription groups.
 */
package com.siemens.mobility.sensor.sensors.location.manager.standard

import androidx.annotation.Keep
import androidx.work.WorkManager

import com.google.android.gms.tasks.CancellationTokenSource
import com.siemens.mobility.common.eventbus.EventBus
import com.siemens.mobility.sensor.extension.toSimpleString
import com.siemens.mobility.sensor.maintenance.DatabaseCleanUpWorker
import com.siemens.mobility.sensor.persistence.entity.sensors.Location
import com.siemens.mobility.sensor.persistence.repository.config.SensorConfigurationRepository
import com.siemens.mobility.sensor.persistence.repository.sensors.location.LocationRepository
import com.siemens.mobility.sensor.sensors.BaseManager
import com.siemens.mobility.sensor.sensors.ManagerConfiguration
import com.siemens.mobility.sensor.sensors.SensorManager
import com.siemens.mobility.sensor.sensors.location.LocationUpdateService
import com.siemens.mobility.sensor.sensors.location.manager.LocationManagerConfiguration
import com.siemens.mobility.sensor.tracker.enums.Measurement

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

@Keep
class RawLocationManager(
    private val locationUpdateService: LocationUpdateService,
    private val eventBus: EventBus<Location>,
    private val locationRepository: LocationRepository,
    sensorConfigurationRepository: SensorConfigurationRepository<LocationManagerConfiguration>,
    workManager: WorkManager) : BaseManager<LocationManagerConfiguration>(sensorConfigurationRepository, workManager), LocationManager {

    /**
     * The subscription goes into disposables so that a later successful stop() disposes it. Errors
     * are only logged, so the listener is never called when the request fails.
     */
    override fun getCurrentLocation(listener: SensorManager.OnDataPointReceived, priority: Int) {
        disposables.add(
                locationUpdateService.getCurrentLocation(
                        CancellationTokenSource().token,
                        priority)
                        .subscribe(
                                { location ->
                                    launch {
                                        // The CURRENT code marks this fix as an on-demand reading,
                                        // which keeps it apart from the LAST_KNOWN fixes produced
                                        // by getLastLocation.
                                        location.measurementMethod = Measurement.CURRENT.code
                                        // Whether to persist is read from the configuration in
                                        // force when the fix arrives, not when the request was
                                        // made.
                                        if (getCurrentConfiguration().persistSensorValuesEnabled()) {
                                            locationRepository.insert(location)
                                        }
                                        // The listener runs after the insert, so a persisted fix
                                        // is already in the repository by the time the listener
                                        // sees it.
                                        listener.onDataPointReceived(location)
                                    }
                                },
                                { throwable ->
                                    Timber.w(throwable)
                                }))
    }

    /**
     * This follows the same flow as getCurrentLocation, but it reads the service's last-known fix
     * and tags it LAST_KNOWN.
     */
    override fun getLastLocation(listener: SensorManager.OnDataPointReceived) {
        disposables.add(
                locationUpdateService.lastLocation
                        .subscribe(
                                { location ->
                                    launch {
                                        location.measurementMethod = Measurement.LAST_KNOWN.code
                                        if (getCurrentConfiguration().persistSensorValuesEnabled()) {
                                            locationRepository.insert(location)
                                        }
                                        listener.onDataPointReceived(location)
                                    }
                                },
                                { throwable ->
                                    Timber.w(throwable)
                                }))
    }

    override fun persistSensorValueIfActive(configuration: ManagerConfiguration) {
        // Clearing before adding leaves at most one persisting subscription even when configure
        // calls this repeatedly. The lock stops two concurrent calls from both adding one.
        synchronized(this) {
            if (configuration.persistSensorValuesEnabled()) {
                persistSensorValuesDisposables.clear()
                persistSensorValuesDisposables.add(
                        eventBus.events
                                .subscribe { sample ->
                                    launch(Dispatchers.IO) {
                                        Timber.d("Insert ${sample.toSimpleString()} into db!")
                                        locationRepository.insert(sample)
                                    }
                                })
            } else {
                persistSensorValuesDisposables.clear()
            }
        }
    }

    /**
     * Listener subscriptions go into disposables rather than persistSensorValuesDisposables, so
     * they end only when stop succeeds.
     */
    override fun startListening(listener: SensorManager.OnDataPointReceived) {
        disposables.add(
                eventBus.events
                        .subscribe { sample -> listener.onDataPointReceived(sample) }
        )
    }

    /**
     * Subscriptions are cleared only after the service confirms that updates were removed. On
     * failure every subscription stays active and only onFailure runs.
     */
    override fun stop(onSuccess: (String) -> Unit, onFailure: (Throwable) -> Unit) {
        disposables.add(
                locationUpdateService.removeLocationUpdates()
                        .subscribe(
                                {
                                    disposables.clear()
                                    persistSensorValuesDisposables.clear()
                                    onSuccess("Successfully stopped 'location' tracking")
                                },
                                { onFailure(it) }))
    }

    /**
     * Nothing is stored or scheduled unless requestLocationUpdates succeeds; on error only
     * onFailure is called.
     */
    override fun configure(configuration: LocationManagerConfiguration, onSuccess: (String) -> Unit, onFailure: (Throwable) -> Unit) {
        disposables.add(
                locationUpdateService.requestLocationUpdates(configuration.locationRequestConfiguration)
                        .subscribe(
                                {
                                    // Store the configuration and schedule the clean-up before reporting success
                                    runBlocking {
                                        // runBlocking runs these steps inside the Rx callback and
                                        // blocks that thread until all of them, onSuccess
                                        // included, return.
                                        persistConfiguration(configuration)
                                        persistSensorValueIfActive(configuration)
                                        enqueueWork(DatabaseCleanUpWorker.periodicWorkRequest(configuration.cleanUpStrategy), configuration)
                                        onSuccess("Successfully configured 'location' tracking")
                                    }
                                },
                                { onFailure(it) }))
    }
}
