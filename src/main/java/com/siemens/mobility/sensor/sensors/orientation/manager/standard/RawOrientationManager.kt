/*
 * Provides a callback-based orientation manager built on BaseManager. configure first requests
 * sensor updates, and only when that succeeds does it save the configuration, start or stop
 * persisting bus events to the repository, and enqueue periodic database cleanup. stop removes
 * sensor updates and drops every subscription. startListening forwards bus events to a listener,
 * which sees data only while the update service is posting. Listener and service subscriptions are
 * held in disposables, and database-writing subscriptions are held in
 * persistSensorValuesDisposables.
 */
package com.siemens.mobility.sensor.sensors.orientation.manager.standard

import androidx.work.WorkManager
import com.siemens.mobility.common.eventbus.EventBus
import com.siemens.mobility.sensor.maintenance.DatabaseCleanUpWorker
import com.siemens.mobility.sensor.persistence.entity.sensors.Orientation
import com.siemens.mobility.sensor.persistence.repository.config.SensorConfigurationRepository
import com.siemens.mobility.sensor.persistence.repository.sensors.orientation.OrientationRepository
import com.siemens.mobility.sensor.sensors.BaseManager
import com.siemens.mobility.sensor.sensors.ManagerConfiguration
import com.siemens.mobility.sensor.sensors.SensorManager
import com.siemens.mobility.sensor.sensors.orientation.OrientationUpdateService
import com.siemens.mobility.sensor.sensors.orientation.manager.OrientationManagerConfiguration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

internal class RawOrientationManager(
    private val orientationUpdateService: OrientationUpdateService,
    private val eventBus: EventBus<Orientation>,
    internal val orientationRepository: OrientationRepository,
    sensorConfigurationRepository: SensorConfigurationRepository<OrientationManagerConfiguration>,
    workManager: WorkManager
) : BaseManager<OrientationManagerConfiguration>(
    sensorConfigurationRepository,
    workManager
),
    OrientationManager {

    override fun persistSensorValueIfActive(configuration: ManagerConfiguration) {
        // Synchronizing keeps concurrent reconfigurations from interleaving clear and add, which
        // could leave two persisting subscriptions.
        synchronized(this) {
            if (configuration.persistSensorValuesEnabled()) {
                // Clearing first makes a reconfiguration replace the earlier writer instead of
                // adding a second one, so each event is inserted once.
                persistSensorValuesDisposables.clear()
                persistSensorValuesDisposables.add(
                    eventBus.events.subscribe { orientation ->
                        /* TODO - Do I need to be careful about write collisions to db? Do I need a queue? */
                        launch(Dispatchers.IO) { orientationRepository.insert(orientation) }
                    }
                )
            } else {
                // With persistence disabled, any existing writer is disposed and events stop
                // reaching the repository.
                persistSensorValuesDisposables.clear()
            }
        }
    }

    override fun configure(
        configuration: OrientationManagerConfiguration,
        onSuccess: (String) -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        disposables.add(
            orientationUpdateService.requestOrientationUpdates().subscribe(
                {
                    // Nothing here sets a scheduler, so this block runs synchronously within the
                    // subscribe call and blocks that thread until every step has finished.
                    runBlocking {
                        // The configuration is saved before the persistence decision and before
                        // the cleanup work is enqueued; onSuccess is called only after all three
                        // steps.
                        persistConfiguration(configuration)
                        persistSensorValueIfActive(configuration)
                        enqueueWork(
                            DatabaseCleanUpWorker.periodicWorkRequest(configuration.cleanUpStrategy),
                            configuration
                        )
                        onSuccess("Successfully started 'orientation' sensor")
                    }
                },
                { onFailure(it) }
            )
        )
    }

    override fun stop(
        onSuccess: (String) -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        disposables.add(
            orientationUpdateService.removeOrientationUpdates().subscribe(
                {
                    // Clearing disposes every subscription in disposables, including the ones
                    // added by startListening. Persist subscriptions are held separately and are
                    // cleared here as well.
                    onSuccess("Successfully stopped 'orientation' sensor")
                    disposables.clear()
                    persistSensorValuesDisposables.clear()
                },
                { onFailure(it) }
            )
        )
    }

    override fun toString(): String {
        // Yields the simple class name, "RawOrientationManager", for logging.
        return RawOrientationManager::class.java.simpleName
    }

    override fun startListening(
        listener: SensorManager.OnDataPointReceived
    ) {
        // Each call adds another subscription, and stop clears them all.
        disposables.add(
            eventBus.events.subscribe { listener.onDataPointReceived(it) }
        )
    }
}
