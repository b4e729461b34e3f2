/*
 * Drives the accelerometer lifecycle on top of the update service and a shared event bus.
 * configure registers for sensor updates first and, only when that succeeds, stores the
 * configuration, switches persistence of readings on or off and schedules periodic database
 * clean-up. startListening forwards bus events to a callback, and stop unregisters and disposes
 * the subscriptions. Subscriptions come from the base class in two groups, general disposables and
 * a persistence set, so persistence can be toggled without touching listeners.
 */
package com.siemens.mobility.sensor.sensors.accelerometer.manager.standard

import androidx.work.WorkManager
import com.siemens.mobility.common.eventbus.EventBus
import com.siemens.mobility.sensor.maintenance.DatabaseCleanUpWorker
import com.siemens.mobility.sensor.persistence.entity.sensors.Acceleration
import com.siemens.mobility.sensor.persistence.repository.config.SensorConfigurationRepository
import com.siemens.mobility.sensor.persistence.repository.sensors.acceleration.AccelerationRepository
import com.siemens.mobility.sensor.sensors.BaseManager
import com.siemens.mobility.sensor.sensors.ManagerConfiguration
import com.siemens.mobility.sensor.sensors.SensorManager
import com.siemens.mobility.sensor.sensors.accelerometer.AccelerometerUpdateService
import com.siemens.mobility.sensor.sensors.accelerometer.manager.AccelerometerManagerConfiguration
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import io.reactivex.internal.functions.Functions
import kotlinx.coroutines.Dispatchers

class RawAccelerometerManager(
    private val accelerometerUpdateService: AccelerometerUpdateService,
    private val eventBus: EventBus<Acceleration>,
    private val accelerationRepository: AccelerationRepository,
    sensorConfigurationRepository: SensorConfigurationRepository<AccelerometerManagerConfiguration>,
    workManager: WorkManager
) : BaseManager<AccelerometerManagerConfiguration>(sensorConfigurationRepository, workManager), AccelerometerManager {

    override fun configure(
        configuration: AccelerometerManagerConfiguration,
        onSuccess: (String) -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        // If registration fails, for example because there is no sensor, onFailure is called and
        // none of the persisting or scheduling steps run.
        disposables.add(accelerometerUpdateService.requestAccelerometerUpdates().subscribe({
            // Blocks until configuration, persistence and clean-up work are set up
            runBlocking {
                persistConfiguration(configuration)
                persistSensorValueIfActive(configuration)
                // The clean-up strategy from the configuration decides which periodic worker
                // request is enqueued.
                enqueueWork(DatabaseCleanUpWorker.periodicWorkRequest(configuration.cleanUpStrategy), configuration)

                onSuccess("Successfully started 'accelerometer' sensor")
            }
        }, { throwable ->
            onFailure(throwable)
        }))
    }

    override fun persistSensorValueIfActive(configuration: ManagerConfiguration) {
        // Locking keeps concurrent calls from interleaving clear and add, which could leave two
        // persisting subscriptions.
        synchronized(this) {
            if (configuration.persistSensorValuesEnabled()) {
                // Stores every incoming acceleration while persisting is enabled
                persistSensorValuesDisposables.clear()
                persistSensorValuesDisposables.add(eventBus.getEvents().subscribe({ acceleration ->
                    launch(Dispatchers.Default) {
                        accelerationRepository.insert(acceleration)
                    }
                }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()))
            } else {
                // Turning persistence off disposes any active persisting subscription and does
                // nothing if there is none.
                persistSensorValuesDisposables.clear()
            }
        }
    }

    override fun startListening(listener: SensorManager.OnDataPointReceived) {
        // Every call adds another subscription, so calling it twice with one listener delivers
        // each reading twice; stop disposes these subscriptions.
        disposables.add(eventBus.getEvents().subscribe({ acceleration ->
            listener.onDataPointReceived(acceleration)
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()))
    }

    override fun stop(
        onSuccess: (String) -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        // Subscriptions are cleared only after a successful unregister, so on failure the
        // listeners and persistence stay active.
        disposables.add(accelerometerUpdateService.removeAccelerometerUpdates().subscribe({
            onSuccess("Successfully stopped 'accelerometer' sensor")
            // This also disposes the subscription from configure and the stop subscription itself.
            disposables.clear()
            persistSensorValuesDisposables.clear()
        }, { throwable ->
            onFailure(throwable)
        }))
    }

    override fun toString(): String = RawAccelerometerManager::class.java.simpleName

}
