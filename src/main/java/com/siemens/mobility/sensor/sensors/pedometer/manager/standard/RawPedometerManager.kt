/*
 * Starts and stops pedometer step updates and relays each Step from the event bus to listeners
 * and, when the configuration enables it, to the step repository. configure requests step updates
 * first, and only once that succeeds does it store the configuration, set up persistence and
 * schedule database clean-up. stop removes the step updates and then drops every bus subscription.
 * Listener subscriptions are held in disposables, and the persistence subscription in
 * persistSensorValuesDisposables.
 */
package com.siemens.mobility.sensor.sensors.pedometer.manager.standard

import androidx.annotation.Keep
import androidx.work.WorkManager
import com.siemens.mobility.common.eventbus.EventBus
import com.siemens.mobility.sensor.maintenance.DatabaseCleanUpWorker
import com.siemens.mobility.sensor.persistence.entity.sensors.pedometer.Step
import com.siemens.mobility.sensor.persistence.repository.config.SensorConfigurationRepository
import com.siemens.mobility.sensor.persistence.repository.sensors.pedometer.StepRepository
import com.siemens.mobility.sensor.sensors.BaseManager
import com.siemens.mobility.sensor.sensors.ManagerConfiguration
import com.siemens.mobility.sensor.sensors.SensorManager
import com.siemens.mobility.sensor.sensors.pedometer.PedometerUpdateService
import com.siemens.mobility.sensor.sensors.pedometer.manager.PedometerManagerConfiguration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@Keep
open class RawPedometerManager(
    private val pedometerUpdateService: PedometerUpdateService,
    private val eventBus: EventBus<Step>,
    internal val stepRepository: StepRepository,
    sensorConfigurationRepository: SensorConfigurationRepository<PedometerManagerConfiguration>,
    workManager: WorkManager,
) : BaseManager<PedometerManagerConfiguration>(sensorConfigurationRepository, workManager),
    PedometerManager {

    override fun persistSensorValueIfActive(configuration: ManagerConfiguration) {
        // Locking keeps concurrent calls from interleaving clear and add, and clearing first means
        // repeated calls leave at most one persistence subscription.
        synchronized(this) {
            if (configuration.persistSensorValuesEnabled()) {
                persistSensorValuesDisposables.clear()
                persistSensorValuesDisposables.add(
                    eventBus.events.subscribe { step ->
                        launch(Dispatchers.IO) {
                            stepRepository.insert(step)
                        }
                    }
                )
            } else persistSensorValuesDisposables.clear()
        }
    }


    override fun startListening(listener: SensorManager.OnDataPointReceived) {
        // Each call adds another subscription, so calling this twice delivers every step twice
        // until stop clears them.
        disposables.add(
            eventBus.events.subscribe { step ->
                listener.onDataPointReceived(step)
            }
        )
    }

    override fun stop(onSuccess: (String) -> Unit, onFailure: (Throwable) -> Unit) {
        disposables.add(
            pedometerUpdateService.removeStepUpdates().subscribe({
                onSuccess("Successfully stopped 'pedometer'")
                disposables.clear()
                persistSensorValuesDisposables.clear()
            }, { onFailure(it) })
        )
    }

    override fun toString(): String = RawPedometerManager::class.java.simpleName

    override fun configure(
        configuration: PedometerManagerConfiguration,
        onSuccess: (String) -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        disposables.add(
            pedometerUpdateService.requestStepUpdates().subscribe({
                // runBlocking holds the callback until all three steps finish, so onSuccess is
                // reported only after the configuration is stored and the clean-up work is
                // enqueued.
                runBlocking {
                    persistConfiguration(configuration)
                    persistSensorValueIfActive(configuration)
                    enqueueWork(DatabaseCleanUpWorker.periodicWorkRequest(configuration.cleanUpStrategy), configuration)

                    onSuccess("Successfully started 'pedometer'")
                }
            }, { onFailure(it) })
        )
    }
}
