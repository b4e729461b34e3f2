/*
 * Timber tree that persists only messages tagged as "Store::origin::name", writing each one
 * asynchronously through the repository. Building an instance also schedules or cancels database
 * clean-up work, depending on the configuration. The companion's tag helpers are shared with the
 * other trees so they can show only the name part.
 */
package com.siemens.mobility.sensor.logging

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.WorkManager
import com.siemens.mobility.common.persistence.entity.Log
import com.siemens.mobility.sensor.maintenance.DatabaseCleanUpWorker
import com.siemens.mobility.sensor.persistence.repository.logging.SensorLogRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.Default
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber
import timber.log.Timber.Forest.e

class SensorLogPersistenceDebugTree(
    private val sensorLogRepository: SensorLogRepository,
    workManager: WorkManager,
    configuration: SensorLoggerConfiguration = SensorLoggerConfiguration.Default()
) : Timber.DebugTree() {

    companion object {
        const val PREFIX_STORE = "Store"

        /**
         * For example, getTag("gps", "Sensor") gives "Store::Sensor::gps".
         */
        fun getTag(name: String, origin: String) = "$PREFIX_STORE::$origin::$name"
        fun getRawTag(tag: String?): String? {
            // The prefix check is case-sensitive here. A tag with fewer than three parts is
            // returned as it is.
            return if (tag != null && tag.startsWith(PREFIX_STORE)) getTagElements(tag)?.get(2) ?: tag else tag
        }

        /**
         * Split failures are logged and turned into null; fewer than three parts also give null.
         */
        private fun getTagElements(tag: String, delimiter: String = "::") = try {
            tag.split(delimiter).takeIf { it.size > 2 }
        } catch (exception: Exception) {
            e(exception)
            null
        }
    }

    /**
     * SupervisorJob keeps a failing insert from cancelling the other pending inserts.
     */
    private val coroutineScope = CoroutineScope(Default + SupervisorJob())

    init {
        // When persistence is on, periodic clean-up runs under a unique name and REPLACE swaps out
        // any earlier schedule.
        if (configuration.persistSensorValuesEnabled()) {
            workManager.enqueueUniquePeriodicWork(
                "clean-up-worker-${SensorLogPersistenceDebugTree::class.java.simpleName}",
                ExistingPeriodicWorkPolicy.REPLACE,
                DatabaseCleanUpWorker.periodicWorkRequest(configuration.cleanUpStrategy)
            )
        } else {
            // When persistence is off, scheduled clean-up is cancelled and a one-time erase of the
            // component's data is queued.
            workManager.cancelAllWorkByTag(
                DatabaseCleanUpWorker.getWorkTag(configuration.cleanUpStrategy.component)
            )
            workManager.enqueue(
                DatabaseCleanUpWorker.eraseEverything(configuration.cleanUpStrategy.component)
            )
        }
    }

    /**
     * Does not call super, so messages are never written to Logcat. Untagged messages and tags
     * without the store prefix are dropped.
     */
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (tag != null) {
            // The prefix match ignores case, unlike getRawTag.
            if (tag.startsWith(PREFIX_STORE, true)) {
                getTagElements(tag)?.let { tagArgs ->
                    val origin = tagArgs[1]
                    val logTag = tagArgs[2]
                    coroutineScope.launch(Default) {
                        // The throwable's localized message is appended to the stored text.
                        val messageComplete = if (t != null) "$message: ${t.localizedMessage}" else message
                        sensorLogRepository.insert(Log(tag = logTag, level = SensorLogPersistenceDebugTreeKt.toLogLevel(priority), origin = origin, message = messageComplete))
                    }
                }
            }
        }
    }
}
