/*
 * Groups pedometer step events into step legs, which are runs of steps where no two consecutive
 * steps are more than five whole seconds apart. configure requests step updates from the update
 * service. Once that succeeds, it stores the configuration, optionally subscribes leg persistence
 * and schedules the database clean-up work. startListening then consumes steps from the step bus,
 * keeps the first and latest step of the open run plus stepCount, and publishes each finished leg
 * to the leg bus and the listener. The run's start and end steps are written through to
 * preferences, and stop flushes any open run as a final leg.
 */
package com.siemens.mobility.sensor.sensors.pedometer.manager.standard

import androidx.annotation.Keep
import androidx.work.WorkManager

import com.siemens.mobility.common.eventbus.EventBus
import com.siemens.mobility.common.preferences.AdvancedSharedPreferences
import com.siemens.mobility.sensor.maintenance.DatabaseCleanUpWorker
import com.siemens.mobility.sensor.persistence.entity.sensors.pedometer.Step
import com.siemens.mobility.sensor.persistence.entity.sensors.pedometer.StepLeg
import com.siemens.mobility.sensor.persistence.repository.config.SensorConfigurationRepository
import com.siemens.mobility.sensor.persistence.repository.sensors.pedometer.StepLegRepository
import com.siemens.mobility.sensor.preferences.SensorKey
import com.siemens.mobility.sensor.sensors.BaseManager
import com.siemens.mobility.sensor.sensors.ManagerConfiguration
import com.siemens.mobility.sensor.sensors.SensorManager
import com.siemens.mobility.sensor.sensors.pedometer.PedometerUpdateService
import com.siemens.mobility.sensor.sensors.pedometer.manager.PedometerManagerConfiguration

import timber.log.Timber

import java.time.Instant

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import io.reactivex.internal.functions.Functions
import kotlinx.coroutines.Dispatchers

@Keep
class AdvancedSmartPedometerManager(
    private val pedometerUpdateService: PedometerUpdateService,
    private val eventBusStep: EventBus<Step>,
    private val eventBusStepLeg: EventBus<StepLeg>,
    private val stepLegRepository: StepLegRepository,
    private val advancedPrefs: AdvancedSharedPreferences,
    sensorConfigurationRepository: SensorConfigurationRepository<PedometerManagerConfiguration>,
    workManager: WorkManager
) : BaseManager<PedometerManagerConfiguration>(sensorConfigurationRepository, workManager),
    PedometerManager {

    companion object {
        /**
         * A new leg starts only when the gap exceeds this many whole seconds, so a gap of exactly
         * 5 s still continues the current leg.
         */
        private const val MINIMUM_GAP_DURATION_IN_SECONDS = 5
    }

    /**
     * Set by startListening; it receives every leg built by createStepLeg, including the one
     * flushed by stop.
     */
    private var listener: SensorManager.OnDataPointReceived? = null

    /**
     * First step of the open run. A null field is reloaded from preferences on every read, and
     * every assignment is written back, so a new instance can pick the run up.
     */
    private var startDetectedStep: Step? = null
        get() {
            if (field == null) {
                field = advancedPrefs.getObject(SensorKey.START_DETECTED_STEP, Step::class.java)
            }
            return field
        }
        set(value) {
            field = value
            advancedPrefs.put(SensorKey.START_DETECTED_STEP, value)
        }

    /**
     * Latest step of the open run. Reading it while the field is null also resets stepCount to the
     * stored copy's count, or to 1 when nothing is stored, so a mere read can change stepCount.
     * The setter stores a copy whose count is the current stepCount.
     */
    private var endDetectedStep: Step? = null
        get() {
            if (field == null) {
                field = advancedPrefs.getObject(SensorKey.END_DETECTED_STEP, Step::class.java)
                stepCount = field?.count ?: 1
            }
            return field
        }
        set(value) {
            field = value
            advancedPrefs.put(SensorKey.END_DETECTED_STEP, value?.copy(count = stepCount))
        }

    /**
     * Example: previous at 1 000 ms and current at 7 500 ms give a 6 s gap, so true; current at 6
     * 900 ms gives 5 s, so false.
     */
    private fun isNewStepLeg(currentStep: Step, previousStep: Step): Boolean {
        return PedometerManager.getTimeGapInMillis(currentStep.timestamp, previousStep.timestamp) >
            MINIMUM_GAP_DURATION_IN_SECONDS
    }

    /**
     * The leg spans the start step's uptime to endEvent's uptime, takes endEvent's timezone and
     * the current stepCount, and is stamped with the wall-clock creation time; startDetectedStep
     * must be non-null here.
     */
    private fun createStepLeg(endEvent: Step): StepLeg {
        return StepLeg(
            Instant.now().toEpochMilli(),
            startDetectedStep!!.uptimeNanos,
            endEvent.uptimeNanos,
            endEvent.timezone,
            stepCount
        ).also { stepLeg ->
            Timber.d(stepLeg.toString())
            listener?.onDataPointReceived(stepLeg)
        }
    }

    /**
     * Number of steps in the open run; it is persisted only through the endDetectedStep setter.
     */
    var stepCount = 1

    override fun persistSensorValueIfActive(configuration: ManagerConfiguration) {
        // Synchronized and cleared first, so repeated calls leave at most one subscription
        // inserting legs.
        synchronized(this) {
            if (configuration.persistSensorValuesEnabled()) {
                persistSensorValuesDisposables.clear()
                persistSensorValuesDisposables.add(
                    eventBusStepLeg.getEvents()
                        .subscribe(
                            { stepLeg ->
                                launch(Dispatchers.Default) {
                                    stepLegRepository.insert(stepLeg)
                                }
                            }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()
                        )
                )
            } else {
                persistSensorValuesDisposables.clear()
            }
        }
    }

    override fun startListening(listener: SensorManager.OnDataPointReceived) {
        this.listener = listener
        disposables.add(
            eventBusStep.getEvents()
                .subscribe(
                    { newEvent ->

                        if (PedometerManager.isEventTimeInFuture(newEvent)) {
                            return@subscribe
                        }

                        // Trace, starting with nothing stored, for steps at 0 s, 2 s, 3 s and 10
                        // s. The 0 s step becomes the start, and 2 s becomes the end with
                        // stepCount 2. The 3 s step is 1 s after the end, so stepCount becomes 3.
                        // The 10 s step is 7 s after the end, so a 3-step leg from 0 s to 3 s is
                        // published and 10 s starts a new run.
                        if (startDetectedStep == null) {
                            startDetectedStep = newEvent
                        } else if (endDetectedStep == null) {
                            // End is assigned before the gap check, so it is stored even when a
                            // new leg follows; here the gap is measured from the start step.
                            endDetectedStep = newEvent

                            if (isNewStepLeg(newEvent, startDetectedStep!!)) {
                                // The second step came too late, so the start step alone is
                                // published as a leg, serving as its own end.
                                eventBusStepLeg.addEvent(createStepLeg(startDetectedStep!!))
                                setNewStart(newEvent)
                            } else {
                                stepCount += 1
                                // Reassigned so the stored copy carries the incremented count.
                                endDetectedStep = newEvent
                            }
                        } else if (isNewStepLeg(newEvent, endDetectedStep!!)) {
                            eventBusStepLeg.addEvent(createStepLeg(endDetectedStep!!))
                            setNewStart(newEvent)
                        } else {
                            stepCount += 1
                            endDetectedStep = newEvent
                        }
                    }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()
                )
        )
    }

    /**
     * Begins a new run at newEvent; the next accepted step becomes its end.
     */
    private fun setNewStart(newEvent: Step) {
        startDetectedStep = newEvent
        endDetectedStep = null
        stepCount = 1
    }

    /**
     * After step updates are removed, any open run is published as a final leg before the
     * subscriptions are cleared, so subscribers still attached receive it; with no start step
     * nothing is published.
     */
    override fun stop(onSuccess: (String) -> Unit, onFailure: (Throwable) -> Unit) {
        this.disposables.add(
            pedometerUpdateService.removeStepUpdates()
                .subscribe({
                    if (startDetectedStep != null && endDetectedStep != null) {
                        eventBusStepLeg.addEvent(createStepLeg(endDetectedStep!!))
                    } else if (startDetectedStep != null && endDetectedStep == null) {
                        eventBusStepLeg.addEvent(createStepLeg(startDetectedStep!!))
                    }

                    // Both setters pass null to advancedPrefs.put as well as clearing the fields.
                    startDetectedStep = null
                    endDetectedStep = null

                    onSuccess.invoke(
                        "Successfully stopped 'advanced smart pedometer'"
                    )

                    // This also disposes the subscription this callback belongs to, and the
                    // following line ends leg persistence.
                    disposables.clear()
                    persistSensorValuesDisposables.clear()
                }, { throwable -> onFailure.invoke(throwable) })
        )
    }

    override fun toString(): String {
        return AdvancedSmartPedometerManager::class.java.simpleName
    }

    override fun configure(
        configuration: PedometerManagerConfiguration,
        onSuccess: (String) -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        // Nothing is stored or scheduled unless the step-update request succeeds; its error goes
        // to onFailure.
        disposables.add(
            pedometerUpdateService.requestStepUpdates(18)
                .subscribe({
                    // runBlocking holds the callback thread until the configuration is stored,
                    // persistence is set and the clean-up work is enqueued, so onSuccess runs
                    // last.
                    runBlocking {
                        persistConfiguration(configuration)
                        persistSensorValueIfActive(configuration)
                        enqueueWork(
                            DatabaseCleanUpWorker.periodicWorkRequest(configuration.cleanUpStrategy),
                            configuration
                        )

                        onSuccess.invoke("Successfully started 'advanced smart pedometer'")
                    }
                }, { throwable -> onFailure.invoke(throwable) })
        )
    }
}
