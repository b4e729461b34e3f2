/*
 * Records the elapsed-realtime timestamps of activity-recognition events whose confidence for a
 * configured activity type reaches a threshold, and later answers whether any of them fall in a
 * time window. start subscribes to the recognition stream, each event passes through onActivity
 * into the shared observations list, and hasRecentObservations prunes and queries that list.
 * configure must run before the first event arrives, because onActivity reads both lateinit fields
 * and throws if they are unset. snapshot and restore carry the list across boot times through
 * State.
 */
package de.rendavia.xixo.sdk.internal.beout.algorithmic.detector

import app.core.ActivityType
import com.siemens.mobility.sensor.persistence.entity.sensors.Activity
import com.siemens.mobility.sensor.sensors.activity.manager.rx.ActivityRecognitionManagerRxFactory
import com.squareup.moshi.JsonClass
import io.reactivex.disposables.SerialDisposable
import java.time.Instant
import kotlin.reflect.KClass

internal class ActivityDetector(private val activityEvents: ActivityRecognitionManagerRxFactory) :
    MotionDetector {
    /**
     * Setting a new disposable disposes the one already held, so a repeated start replaces the old
     * subscription and stop ends it by setting null.
     */
    private val subscription = SerialDisposable()
    private var observations = mutableListOf<Long>()

    private lateinit var activityType: ActivityType
    private lateinit var detectionThreshold: () -> Int

    override fun start(elapsedMillis: Long) {
        subscription.set(
            activityEvents.rawActivityRecognitionManagerRx
                .startListening()
                .subscribe(::onActivity),
        )
    }

    @Synchronized
    private fun onActivity(activity: Activity) {
        // The threshold is read again for each event, so a changed value applies at once; for
        // OUT_OF_VEHICLE with walking at 80 and a threshold of 75 the event is kept.
        if (activityType.confidences()(activity).any { it >= detectionThreshold() }) {
            observations.add(activity.elapsedRealtimeMillis)
        }
    }

    @Synchronized
    override fun snapshot(bootTime: Instant): Any = State(bootTime, observations.toList())

    // Drops observations before cutoffMillis and tells whether any remaining one lies before recentMillis.
    @Synchronized
    override fun hasRecentObservations(cutoffMillis: Long, recentMillis: Long): Boolean {
        // Sorting is needed because dropWhile removes only a leading run, and restore appends
        // values after the existing ones in their saved order.
        observations.sort()
        observations = observations.dropWhile { it < cutoffMillis }.toMutableList()
        return observations.any { it < recentMillis }
    }

    // Shifts the saved elapsed-realtime values from the saved boot time to the current one.
    @Synchronized
    override fun restore(state: Any, bootTime: Instant) {
        if (state !is State) return
        // Example: a saved boot at epoch 1000 ms and a current boot at 4000 ms give an offset of
        // 3000, so a saved 5000 becomes 2000; restored values are appended and do not replace
        // existing ones.
        val offsetMillis = bootTime.toEpochMilli() - state.bootTime.toEpochMilli()
        for (it in state.observations) {
            observations.add(it - offsetMillis)
        }
    }

    fun configure(activityType: ActivityType, detectionThreshold: () -> Int) {
        this.activityType = activityType
        this.detectionThreshold = detectionThreshold
    }

    override fun stop() {
        subscription.set(null)
    }

    override fun stateClass(): KClass<*> = State::class

    // The confidences of the activities that count as the selected type.
    private fun ActivityType.confidences(): (Activity) -> List<Int> = when (this) {
        ActivityType.IN_VEHICLE -> { activity -> listOf(activity.inVehicle) }
        ActivityType.OUT_OF_VEHICLE -> { activity -> listOf(activity.onFoot, activity.walking, activity.running, activity.onBicycle) }
    }

    @JsonClass(generateAdapter = true)
    internal data class State(val bootTime: Instant, val observations: List<Long>)
}
