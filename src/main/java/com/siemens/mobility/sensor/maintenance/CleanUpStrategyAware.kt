/*
 * Schedules or stops periodic database clean-up for a sensor configuration through WorkManager.
 * When the configuration persists sensor values, enqueueWork registers the given periodic request
 * under a unique name. Otherwise it cancels work tagged with the configured clean-up component and
 * enqueues the erase-everything request for that component.
 */
package com.siemens.mobility.sensor.maintenance

import androidx.annotation.Keep
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.Operation
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.siemens.mobility.sensor.sensors.ManagerConfiguration
import timber.log.Timber

@Keep
abstract class CleanUpStrategyAware<SENSOR_CONFIGURATION : ManagerConfiguration>(
    private val workManager: WorkManager
) {
    private fun cancelJob(configuration: SENSOR_CONFIGURATION) =
        workManager.cancelAllWorkByTag(DatabaseCleanUpWorker.getWorkTag(configuration.cleanUpStrategy.component))

    private fun cleanUp(configuration: SENSOR_CONFIGURATION) =
        workManager.enqueue(DatabaseCleanUpWorker.eraseEverything(configuration.cleanUpStrategy.component))

    private fun enqueueCleanUpWorkJob(request: PeriodicWorkRequest): Operation =
        Timber.d("Enqueue work for ${javaClass.simpleName}").let {
            // The unique name includes the runtime subclass name, so each subclass gets its own
            // slot, and REPLACE swaps out any earlier schedule for it.
            workManager.enqueueUniquePeriodicWork(
                "clean-up-worker-${javaClass.simpleName}",
                ExistingPeriodicWorkPolicy.REPLACE,
                request
            )
        }

    fun enqueueWork(
        workRequest: PeriodicWorkRequest,
        configuration: SENSOR_CONFIGURATION
    ) {
        if (configuration.persistSensorValuesEnabled()) {
            enqueueCleanUpWorkJob(workRequest)
            Timber.d("Clean-up-job was enqueued")
        } else {
            // Cancelling goes by the component tag, not by the unique name used when enqueueing.
            cancelJob(configuration)
            cleanUp(configuration)
            Timber.d("Sensor values should not be persisted - therefore jobs where canceled and database was cleaned")
        }
    }
}
