/*
 * Turns activity recognition on and off, and routes recognized activities from the event bus to
 * listeners and to the database. Configuring first requests updates at the chosen interval. Only
 * after that request succeeds does it save the configuration, subscribe to persistence if enabled,
 * and schedule database clean-up. Listener subscriptions go into the shared disposables set, and
 * persistence subscriptions into their own set. Stopping clears both sets, but only after updates
 * were removed.
 */
package com.siemens.mobility.sensor.sensors.activity.manager.standard

import androidx.annotation.Keep
import androidx.work.WorkManager

import com.siemens.mobility.common.eventbus.EventBus
import com.siemens.mobility.sensor.maintenance.DatabaseCleanUpWorker
import com.siemens.mobility.sensor.persistence.entity.sensors.Activity
import com.siemens.mobility.sensor.persistence.repository.config.SensorConfigurationRepository
import com.siemens.mobility.sensor.persistence.repository.sensors.activity.ActivityRepository
import com.siemens.mobility.sensor.sensors.BaseManager
import com.siemens.mobility.sensor.sensors.ManagerConfiguration
import com.siemens.mobility.sensor.sensors.SensorManager
import com.siemens.mobility.sensor.sensors.activity.ActivityRecognitionUpdateService
import com.siemens.mobility.sensor.sensors.activity.manager.ActivityRecognitionManagerConfiguration


import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import io.reactivex.internal.functions.Functions

@Keep
internal class RawActivityRecognitionManager (

    private val activityRecognitionUpdateService: ActivityRecognitionUpdateService,
    private val eventBus: EventBus<Activity>,
    internal val activityRepository: ActivityRepository,
    sensorConfigurationRepository: SensorConfigurationRepository<ActivityRecognitionManagerConfiguration>,
    workManager: WorkManager
) : BaseManager<ActivityRecognitionManagerConfiguration>(
    sensorConfigurationRepository,
    workManager
), ActivityRecognitionManager {

    /**
     * Locking on the manager stops two concurrent calls from each adding a persistence
     * subscription.
     */
    override fun persistSensorValueIfActive(configuration: ManagerConfiguration) {
        synchronized (this) {
            if (configuration.persistSensorValuesEnabled()){
                // Clearing first keeps at most one persistence subscription, so a second call with
                // persistence enabled replaces the first one rather than inserting every activity
                // twice.
                persistSensorValuesDisposables.clear()
                persistSensorValuesDisposables.add(eventBus.events.subscribe(
                    {
                        // The insert runs on the IO dispatcher in a coroutine launched from the
                        // manager itself as scope, so the event bus thread is not blocked by the
                        // database write.
                        launch(Dispatchers.IO) {
                            activityRepository.insert(it)
                        }
                    },
                    Functions.ON_ERROR_MISSING,
                    Functions.EMPTY_ACTION,
                    Functions.emptyConsumer()
                ))
            } else persistSensorValuesDisposables.clear()
        }
    }

    /**
     * Each call adds another subscription without removing the earlier ones, so registering twice
     * delivers each activity twice until stop succeeds.
     */
    override fun startListening(listener: SensorManager.OnDataPointReceived) {
        disposables.add(
            eventBus.events.subscribe(
                {
                    listener.onDataPointReceived(it)
                },
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer()
            )
        )
    }

    /**
     * The subscriptions are disposed only when removing activity updates succeeds. On failure,
     * listeners and persistence stay subscribed.
     */
    override fun stop(
        onSuccess: (response: String) -> Unit,
        onFailure: (exception: Throwable) -> Unit
    ) {
        with(this) {
            disposables.add(
                activityRecognitionUpdateService.removeActivityUpdates().subscribe (
                    {
                        // This also disposes the removal subscription itself, because it was added
                        // to the same set.
                        disposables.clear()
                        persistSensorValuesDisposables.clear()
                        onSuccess.invoke("Successfully stopped 'activity' tracking")
                    },
                    {
                        onFailure.invoke(it)
                    }
                )
            )
        }
    }

    /**
     * Only the class name is returned, so logs do not show the active configuration.
     */
    override fun toString(): String {
        return RawActivityRecognitionManager::class.java.simpleName
    }

    override fun configure(
        configuration: ActivityRecognitionManagerConfiguration,
        onSuccess: (response: String) -> Unit,
        onFailure: (exception: Throwable) -> Unit
    ) {
        with(this) {
            disposables.add(
                activityRecognitionUpdateService.requestActivityUpdates(configuration.activityRecognitionIntervalInMillis).subscribe (
                    {
                        // The configuration is saved before the persistence decision and the
                        // clean-up work that read it. The caller is told of success only after all
                        // three steps finish, which blocks the thread delivering the success. If
                        // the request fails, nothing is saved or scheduled.
                        runBlocking {
                            persistConfiguration(configuration)
                            persistSensorValueIfActive(configuration)
                            enqueueWork(DatabaseCleanUpWorker.periodicWorkRequest(configuration.cleanUpStrategy), configuration)
                            onSuccess.invoke("Successfully initialized 'activity' tracking w/ configuration $configuration")
                        }
                    },
                    {
                        onFailure.invoke(it)
                    }
                )
            )
        }
    }
}
