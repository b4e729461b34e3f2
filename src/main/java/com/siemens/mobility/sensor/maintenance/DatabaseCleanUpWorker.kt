/*
 * Deletes stored sensor data and logs older than an age limit, running as a WorkManager job. The
 * companion builds one-time and periodic requests whose input data names a component, an interval
 * and a time unit. doWork reads those three values back, turns them into a cut-off instant and
 * picks the repositories for that component. It then cleans each one in turn and returns the
 * per-repository counts as the job's output data.
 */
package com.siemens.mobility.sensor.maintenance

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.siemens.mobility.common.time.convertToJava8
import com.siemens.mobility.sensor.di.SensorsDependencyGraph
import com.siemens.mobility.sensor.logging.Origin
import com.siemens.mobility.sensor.logging.SensorLogPersistenceDebugTree
import com.siemens.mobility.sensor.persistence.repository.logging.SensorLogRepository
import com.siemens.mobility.sensor.persistence.repository.sensors.acceleration.AccelerationRepository
import com.siemens.mobility.sensor.persistence.repository.sensors.activity.ActivityRepository
import com.siemens.mobility.sensor.persistence.repository.sensors.ble.BeaconRepository
import com.siemens.mobility.sensor.persistence.repository.sensors.location.LocationRepository
import com.siemens.mobility.sensor.persistence.repository.sensors.orientation.OrientationRepository
import com.siemens.mobility.sensor.persistence.repository.sensors.pedometer.StepRepository
import com.siemens.mobility.sensor.persistence.repository.sensors.pedometer.StepSequenceRepository
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.time.Instant
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class DatabaseCleanUpWorker(appContext: Context, workerParameters: WorkerParameters) :
    CoroutineWorker(appContext, workerParameters) {

    companion object {

        val TAG = SensorLogPersistenceDebugTree.getTag(
            DatabaseCleanUpWorker::class.java.simpleName,
            Origin.SENSOR.value
        )

        /**
         * These keys are shared by the request builders and doWork, so a renamed key must change
         * in both places.
         */
        private const val KEY_COMPONENT = "component"
        private const val KEY_INTERVAL = "interval"
        private const val KEY_UNIT = "time-unit"
        private const val KEY_WORK_REASON = "work-reason"

        /**
         * Periodic requests always repeat hourly. The configured interval only sets how old rows
         * must be before they are deleted, not how often the job runs.
         */
        private const val cleanUpWorkerRepeatInterval = 1L
        private val cleanUpWorkerRepeatTimeUnit = TimeUnit.HOURS

        /**
         * An interval of 1 nanosecond puts the cut-off at now minus 1 ns, so nearly every stored
         * row of the component falls before it. This request gets no tag, so it is not matched by
         * getWorkTag.
         */
        fun eraseEverything(component: CleanUpStrategyComponent): OneTimeWorkRequest =
            OneTimeWorkRequest.Builder(DatabaseCleanUpWorker::class.java)
                .setInputData(
                    workDataOf(
                        KEY_COMPONENT to component.name,
                        KEY_INTERVAL to 1L,
                        KEY_UNIT to TimeUnit.NANOSECONDS.name,
                        KEY_WORK_REASON to "one time clean up",
                    )
                )
                .build()

        fun getWorkTag(component: CleanUpStrategyComponent) = component.name

        /**
         * Takes component, interval and unit from the configuration. With the default strategy
         * this is 1 DAYS, so each hourly run removes rows older than one day.
         */
        fun periodicWorkRequest(configuration: CleanUpStrategyConfiguration): PeriodicWorkRequest =
            periodicWorkRequest(
                component = configuration.component,
                interval = configuration.interval,
                timeUnit = configuration.timeUnit
            )

        private fun periodicWorkRequest(
            component: CleanUpStrategyComponent,
            interval: Long,
            timeUnit: TimeUnit
        ): PeriodicWorkRequest {
            // random initial delay between 15 and 60 minutes
            val randomStart = (15..60).toMutableList().apply { shuffle() }.first().toLong()
            return PeriodicWorkRequestBuilder<DatabaseCleanUpWorker>(
                repeatInterval = cleanUpWorkerRepeatInterval,
                repeatIntervalTimeUnit = cleanUpWorkerRepeatTimeUnit
            )
                .setInitialDelay(randomStart, TimeUnit.MINUTES)
                .setInputData(
                    workDataOf(
                        KEY_COMPONENT to component.name,
                        KEY_INTERVAL to interval,
                        KEY_UNIT to timeUnit.name,
                        KEY_WORK_REASON to "periodic clean up"
                    )
                )
                .addTag(getWorkTag(component))
                .build()
        }
    }

    /**
     * Injection runs at construction, so the lateinit repositories are set before doWork can touch
     * them.
     */
    init {
        SensorsDependencyGraph.inject(this)
    }

    @Inject
    lateinit var accelerationRepository: AccelerationRepository

    @Inject
    lateinit var activityRepository: ActivityRepository

    @Inject
    lateinit var beaconRepository: BeaconRepository

    @Inject
    lateinit var locationRepository: LocationRepository

    @Inject
    lateinit var orientationRepository: OrientationRepository

    @Inject
    lateinit var sensorLogRepository: SensorLogRepository

    @Inject
    lateinit var stepRepository: StepRepository

    @Inject
    lateinit var stepSequenceRepository: StepSequenceRepository

    /**
     * Returns whatever repository.cleanUp returns. doWork only uses that value if it is an Int.
     */
    private suspend fun cleanUp(repository: CleanUpStrategyAwareRepository, olderThan: Instant) =
        withContext(Dispatchers.Default) {
            Timber.tag(TAG)

            Timber.d("Cleaning up '$repository' older than '$olderThan'")

            repository.cleanUp(olderThan)
        }

    override suspend fun doWork(): Result {
        // valueOf throws for a name that is not in the enum, so only a missing key yields null
        // here.
        val component = inputData.getString(KEY_COMPONENT)
            ?.let { param -> CleanUpStrategyComponent.valueOf(param) }

        // A missing key returns the -1 default, which the check below treats as invalid.
        val interval = inputData.getLong(KEY_INTERVAL, -1)

        val timeUnit = inputData.getString(KEY_UNIT)
            ?.let { param -> TimeUnit.valueOf(param) }

        if (component == null || interval == -1L || timeUnit == null) {
            Timber.tag(TAG)

            Timber.w("Clean-up worker started w/ invalid params: '${inputData.keyValueMap}'")

            return Result.failure()
        }

        // The cut-off is the current time minus the interval, counted in the unit that
        // convertToJava8 maps to. For example, 1 HOURS removes rows from before the last hour.
        val olderThan = Instant.now().minus(interval, timeUnit.convertToJava8())
        val results = ArrayList<Pair<String, Int>>()

        val repositories = arrayListOf<Pair<String, CleanUpStrategyAwareRepository>>()

        // PEDOMETER is the only component with two repositories; every other branch adds exactly
        // one.
        when (component) {
            CleanUpStrategyComponent.ACCELEROMETER -> {
                repositories.add(Pair(component.name, accelerationRepository))
            }

            CleanUpStrategyComponent.ACTIVITY -> {
                repositories.add(Pair(component.name, activityRepository))
            }

            CleanUpStrategyComponent.BLE -> {
                repositories.add(Pair(component.name, beaconRepository))
            }

            CleanUpStrategyComponent.LOCATION -> {
                repositories.add(Pair(component.name, locationRepository))
            }

            CleanUpStrategyComponent.ORIENTATION -> {
                repositories.add(Pair(component.name, orientationRepository))
            }

            CleanUpStrategyComponent.PEDOMETER -> {
                repositories.add(Pair(component.name, stepRepository))
                repositories.add(Pair(component.name, stepSequenceRepository))
            }

            CleanUpStrategyComponent.SENSOR_LOGGER -> {
                repositories.add(Pair(component.name, sensorLogRepository))
            }
        }

        // Repositories are cleaned one after another, in the order they were added.
        repositories.forEach { repository ->
            val cleaned = withContext(Dispatchers.Default) {
                cleanUp(repository = repository.second, olderThan = olderThan)
            }
            // A result that is not an Int is recorded as 0.
            results.add(Pair(repository.first, cleaned as? Int ?: 0))
        }

        Timber.tag(TAG)

        Timber.i("Result of db-clean-up-job ($id): '$results' w/ params '${inputData.keyValueMap}'")

        // Each pair becomes a key/value entry keyed by component name. For PEDOMETER both pairs
        // share the key, so the later step-sequence count replaces the step count.
        return Result.success(
            workDataOf(*results.map { it }.toTypedArray())
        )
    }
}
