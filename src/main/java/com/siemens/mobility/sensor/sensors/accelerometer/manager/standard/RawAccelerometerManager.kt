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
import eos.h20
import eos.ja0
import eos.t
import eos.x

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
        // Configuration, persistence and clean-up are set up only after sensor registration
        // succeeds. If registration fails, onFailure gets the error and nothing is stored or
        // scheduled.
        disposables.b(accelerometerUpdateService.requestAccelerometerUpdates().v({
            // Blocks until configuration, persistence and clean-up work are set up
            x {
                persistConfiguration(configuration)
                persistSensorValueIfActive(configuration)
                // The clean-up schedule follows configuration.cleanUpStrategy.
                enqueueWork(DatabaseCleanUpWorker.periodicWorkRequest(configuration.cleanUpStrategy), configuration)

                onSuccess("Successfully started 'accelerometer' sensor")
            }
        }, { throwable ->
            onFailure(throwable)
        }))
    }

    override fun persistSensorValueIfActive(configuration: ManagerConfiguration) {
        // Locked on this instance so that adding and clearing persistence subscriptions do not
        // interleave when called from several threads.
        synchronized(this) {
            if (configuration.persistSensorValuesEnabled()) {
                // Stores every incoming acceleration while persisting is enabled
                getPersistSensorValuesDisposables().b(eventBus.getEvents().E({ acceleration ->
                    t(ja0.b()) {
                        accelerationRepository.insert(acceleration)
                    }
                }, h20.e, h20.c, h20.d()))
            } else {
                // Reached when persisting is disabled in the configuration, so reconfiguring with
                // it off affects the subscriptions added above.
                getPersistSensorValuesDisposables().e()
            }
        }
    }

    override fun startListening(listener: SensorManager.OnDataPointReceived) {
        // Held in the same disposables as configure, so the work done after a successful stop
        // covers this listener too.
        disposables.b(eventBus.getEvents().E({ acceleration ->
            listener.onDataPointReceived(acceleration)
        }, h20.e, h20.c, h20.d()))
    }

    override fun stop(
        onSuccess: (String) -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        disposables.b(accelerometerUpdateService.removeAccelerometerUpdates().v({
            onSuccess("Successfully stopped 'accelerometer' sensor")
            // Runs only after the updates were removed successfully. On failure this step is
            // skipped.
            disposables.e()
        }, { throwable ->
            onFailure(throwable)
        }))
    }

    override fun toString(): String = RawAccelerometerManager::class.java.simpleName

}
