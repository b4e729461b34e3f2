/*
 * Groups incoming pedometer steps into sequences. Each new step either extends the open run or,
 * after a gap, closes it with a PAUSED sequence and opens a RESUMED one. configure starts step
 * updates and the storing of sequences. startListening turns step events into sequence events on
 * the sequence bus and the listener. stop ends updates and closes any open run. All three paths
 * share the last detected step and the running stepCount, and the last step is mirrored into
 * preferences so it can be reloaded when the in-memory copy is null.
 */
package com.siemens.mobility.sensor.sensors.pedometer.manager.standard

import androidx.annotation.Keep
import androidx.work.WorkManager

import com.siemens.mobility.common.eventbus.EventBus
import com.siemens.mobility.common.preferences.AdvancedSharedPreferences
import com.siemens.mobility.sensor.maintenance.DatabaseCleanUpWorker
import com.siemens.mobility.sensor.persistence.entity.sensors.pedometer.Step
import com.siemens.mobility.sensor.persistence.entity.sensors.pedometer.StepSequence
import com.siemens.mobility.sensor.persistence.repository.config.SensorConfigurationRepository
import com.siemens.mobility.sensor.persistence.repository.sensors.pedometer.StepSequenceRepository
import com.siemens.mobility.sensor.preferences.SensorKey
import com.siemens.mobility.sensor.sensors.BaseManager
import com.siemens.mobility.sensor.sensors.ManagerConfiguration
import com.siemens.mobility.sensor.sensors.SensorManager
import com.siemens.mobility.sensor.sensors.pedometer.PedometerUpdateService
import com.siemens.mobility.sensor.sensors.pedometer.manager.PedometerManagerConfiguration

import timber.log.Timber

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Keeps the class under code shrinking; builds the pedometer manager on BaseManager's disposables,
 * configuration storage and work scheduling.
 */
@Keep
class SmartPedometerManager(
    private val pedometerUpdateService: PedometerUpdateService,
    private val eventBusStep: EventBus<Step>,
    private val eventBusStepSequence: EventBus<StepSequence>,
    private val stepSequenceRepository: StepSequenceRepository,
    private val advancedPrefs: AdvancedSharedPreferences,
    sensorConfigurationRepository: SensorConfigurationRepository<PedometerManagerConfiguration>,
    workManager: WorkManager,
) : BaseManager<PedometerManagerConfiguration>(sensorConfigurationRepository, workManager),
    PedometerManager {

    /**
     * Number of steps in the open run. It starts at 1 because the step that opens a run counts
     * itself, and it goes back to 1 whenever a run is paused.
     */
    var stepCount: Int = 1
    /**
     * In-memory copy of the last step; null means no run is open or it has not been loaded from
     * preferences yet.
     */
    private var lastDetectedStep: Step? = null
    /**
     * Receives every sequence built by newSequence; set by startListening.
     */
    private var listener: SensorManager.OnDataPointReceived? = null

    companion object {
        /**
         * Time limit within which steps are grouped,
         * otherwise in a sequence if duration is > [DURATION_IN_SECONDS] then that new sequence is created.
         */
        private const val DURATION_IN_SECONDS = 5
    }

    /**
     * Lazily loads the last step from preferences when the in-memory copy is null, and restores
     * stepCount from its count, falling back to 1.
     */
    private fun getLastDetectedStepStored(): Step? {
        if (lastDetectedStep == null) {
            lastDetectedStep = advancedPrefs.getObject(
                SensorKey.LAST_DETECTED_STEP,
                Step::class.java
            )
            stepCount = lastDetectedStep?.count ?: 1

        }
        return lastDetectedStep
    }

    /**
     * Builds a sequence and passes it to the listener; callers put the result on the sequence bus
     * themselves.
     */
    private fun newSequence(
        step: Step,
        status: StepSequence.Status
    ): StepSequence {
        val sequence = when (status) {
            StepSequence.Status.PAUSED -> {
                // PAUSED closes the run, so the stored step takes the final count before the
                // counter resets. After three close steps, stepCount is 3, the PAUSED sequence
                // carries count 3 and stepCount returns to 1. A stored step is required, hence the
                // non-null assertion.
                getLastDetectedStepStored()!!.count = stepCount
                stepCount = 1
                StepSequence(
                    step = getLastDetectedStepStored()!!,
                    status = StepSequence.Status.PAUSED
                )
            }
            StepSequence.Status.RESUMED -> {
                // RESUMED opens a run at the new step, which becomes the stored step; both its
                // preference copy and the in-memory step take the current stepCount.
                setLastDetectedStepStored(step)
                getLastDetectedStepStored()!!.count = stepCount
                StepSequence(
                    step = getLastDetectedStepStored()!!,
                    status = StepSequence.Status.RESUMED
                )
            }
        }

        Timber.d(sequence.toString())
        listener?.onDataPointReceived(sequence)
        return sequence
    }

    /**
     * Replaces the in-memory step and writes a copy to preferences with count set to stepCount;
     * passing null puts null under the key.
     */
    private fun setLastDetectedStepStored(lastDetectedStep: Step?) {
        this.lastDetectedStep = lastDetectedStep
        advancedPrefs.put(
            SensorKey.LAST_DETECTED_STEP,
            lastDetectedStep?.copy(count = stepCount)
        )
    }

    /**
     * Once the step-update request succeeds, stores the configuration, starts or stops sequence
     * storage, schedules the cleanup worker with the configured strategy, then reports success. A
     * failed request goes straight to onFailure.
     */
    override fun configure(
        configuration: PedometerManagerConfiguration,
        onSuccess: (String) -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        disposables.add(

            pedometerUpdateService
                .requestStepUpdates(18)

                .subscribe(
                    {
                        // runBlocking holds the subscriber thread until the suspending persistence
                        // calls finish, so onSuccess runs only after they complete.
                        runBlocking {
                            persistConfiguration(configuration = configuration)
                            persistSensorValueIfActive(configuration = configuration)
                            val periodicWorkRequest =
                                DatabaseCleanUpWorker.periodicWorkRequest(configuration.cleanUpStrategy)
                            enqueueWork(periodicWorkRequest, configuration = configuration)
                            onSuccess("Successfully started 'smart pedometer'")
                        }
                    },
                    { throwable -> onFailure(throwable) }
                ))
    }

    override fun stop(onSuccess: (String) -> Unit, onFailure: (Throwable) -> Unit) {
        disposables.add(
            pedometerUpdateService
                .removeStepUpdates()
                .subscribe(
                    {
                        // Emits a final PAUSED sequence for the open run so its count is recorded,
                        // then clears the stored step so the next step opens a new run.
                        getLastDetectedStepStored()?.let {
                            eventBusStepSequence.addEvent(
                                newSequence(it, StepSequence.Status.PAUSED)
                            )
                            setLastDetectedStepStored(null)
                        }

                        onSuccess("Successfully stopped 'pedometer'")
                        // Drops the subscriptions held here, including the one from
                        // startListening, so startListening must be called again after a restart.
                        disposables.clear()
                        persistSensorValuesDisposables.clear()
                    },
                    { throwable -> onFailure(throwable) }
                )
        )
    }

    /**
     * Turns each step event into sequence events; steps timestamped in the future are ignored.
     */
    override fun startListening(listener: SensorManager.OnDataPointReceived) {
        this.listener = listener
        disposables.add(
            eventBusStep.events
                .subscribe { step ->

                    if (PedometerManager.isEventTimeInFuture(step)) return@subscribe

                    // No stored step means no open run, so this step opens one with RESUMED.
                    if (getLastDetectedStepStored() == null) {
                        eventBusStepSequence.addEvent(
                            newSequence(
                                step,
                                StepSequence.Status.RESUMED
                            )
                        )
                        return@subscribe
                    } else {

                        val timeGapInMillis: Long =
                            PedometerManager.getTimeGapInMillis(step.timestamp, getLastDetectedStepStored()!!.timestamp)

                        // A gap above DURATION_IN_SECONDS splits the run. PAUSED closes the old
                        // run with its count, then RESUMED opens a new one at this step with count
                        // 1, because the PAUSED call reset stepCount.
                        if (timeGapInMillis > DURATION_IN_SECONDS) {
                            Timber.d("Time gap between last step and new step is -> $timeGapInMillis seconds")
                            eventBusStepSequence.addEvent(
                                newSequence(
                                    step,
                                    StepSequence.Status.PAUSED
                                )
                            )
                            eventBusStepSequence.addEvent(
                                newSequence(
                                    step,
                                    StepSequence.Status.RESUMED
                                )
                            )
                            return@subscribe
                        }
                        // A step within the limit extends the run: the count goes up and this step
                        // becomes the stored one. For example, the second close step sets
                        // stepCount to 2.
                        stepCount++
                        setLastDetectedStepStored(step)

                    }
                })
    }

    override fun persistSensorValueIfActive(configuration: ManagerConfiguration) {
        // Synchronized so concurrent calls cannot leave two insert subscriptions. The old
        // subscription is cleared first so each sequence is inserted once.
        synchronized(this) {
            if (configuration.persistSensorValuesEnabled()) {
                persistSensorValuesDisposables.clear()
                persistSensorValuesDisposables.add(
                    eventBusStepSequence.events
                        .subscribe { stepSequence ->
                            launch(Dispatchers.IO) {
                                // Each insert runs on the IO dispatcher, off the thread delivering
                                // bus events.
                                stepSequenceRepository.insert(stepSequence)
                            }
                        }
                )
            } else {
                persistSensorValuesDisposables.clear()
            }
        }
    }

    override fun toString(): String {
        return SmartPedometerManager::class.java.simpleName
    }
}
