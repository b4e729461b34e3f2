/*
 * Decides when an adaptive tracker should shift down (device stationary) or up (device moving and
 * outside its region) by comparing the average still confidence of stored activities over a time
 * window with thresholds. Callers invoke shouldShiftDown and shouldShiftUp repeatedly. The first
 * call on each side only sets its anchor timestamp. Later calls check whether the gap from that
 * anchor exceeds the interval and then query the repository. A failed check moves the anchor
 * forward to the nearest matching activity, while a successful one clears the anchor and sends a
 * ShiftEvent to the callback. Diagnostic values go to context.internalInfo from launched
 * coroutines, so they may be written after the calling method has returned.
 */
package com.siemens.mobility.sensor.tracker.helper

import com.siemens.mobility.common.time.toDateStr
import com.siemens.mobility.sensor.persistence.repository.sensors.activity.ActivityRepository
import com.siemens.mobility.sensor.tracker.manager.AdaptiveTrackerContext
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.TimeZone
import kotlin.math.abs

class StateShifter(private val activityRepository: ActivityRepository) {

    /**
     * Anchors for the two checks; null means the next shouldShift call only sets the anchor and
     * returns. Both are cleared by resetTimestamps.
     */
    var lastInMotionTimestamp: Instant? = null
    var lastStationaryTimestamp: Instant? = null

    /**
     * With the SupervisorJob, one failing launched child does not cancel the other children of
     * this scope.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * Is stationary?
     *
     * Compares the average still confidence between timestampOne and lastStationaryTimestamp with the threshold.
     * Too few activities in that range also count as stationary (confidence 100.0).
     * Otherwise lastStationaryTimestamp moves to the nearest stationary activity.
     */
    private suspend fun isStationary(context: AdaptiveTrackerContext, timestampOne: Instant, stationaryThreshold: Double, minimumStillCount: Int): Pair<Boolean, Double?> {
        var stationary = false
        var stationaryResult: Double? = null

        val statsResult = withContext(Dispatchers.Default) {
            // This requires lastStationaryTimestamp to be non-null, which shouldShiftDown ensures
            // before calling. The window runs from timestampOne to the anchor.
            activityRepository.getAverageStillConfidenceAndCount(timestampOne.toEpochMilli(), lastStationaryTimestamp!!.toEpochMilli())
        }

        Timber.d("isStationary -> $statsResult")

        val stillConfidenceAverage = statsResult.avgStillConfidence?.toDouble()
        // With no average, this block is skipped and only the count check below can mark the
        // device stationary.
        stillConfidenceAverage?.let {
            coroutineScope.launch {
                context.internalInfo.currentStationaryThreshold = it
            }
            // The average is checked before the count, so a high average wins even with few
            // activities. With threshold 80: avg 85 gives (true, 85.0); avg 60 with count 2 and
            // minimum 5 gives (true, 100.0); avg 60 with count 10 moves the anchor and gives
            // (false, null).
            if (it > stationaryThreshold) {
                Timber.d("Is stationary! -> avg(still) $it > $stationaryThreshold")
                stationary = true
                stationaryResult = it
            } else if (statsResult.activityCount < minimumStillCount) {
                Timber.d("Set stationary! -> activityCount (${statsResult.activityCount} < minActivityCount ($minimumStillCount)")
                stationary = true
                stationaryResult = 100.0
            } else {
                Timber.d("Did not reach stationary threshold ($stationaryThreshold) -> set new nearest stationary timestamp")
                setNearestLastStationary()
            }
        }

        // This covers the case with no average, where a low activity count still counts as
        // stationary.
        if (stillConfidenceAverage == null && statsResult.activityCount < minimumStillCount) {
            Timber.d("Set stationary! -> activityCount (${statsResult.activityCount} < minActivityCount ($minimumStillCount)")
            stationary = true
            stationaryResult = 100.0
        }

        // stationaryResult is non-null exactly when stationary is true, which shouldShiftDown
        // relies on.
        stationaryResult?.let {
            return Pair(stationary, it)
        }

        return Pair(stationary, null)
    }

    /**
     * Is in motion?
     *
     * Compares the average still confidence between minInMotionTimestamp and lastInMotionTimestamp with the threshold.
     * Otherwise lastInMotionTimestamp moves to the nearest in-motion activity.
     */
    private suspend fun isInMotion(context: AdaptiveTrackerContext, minInMotionTimestamp: Instant, inMotionThreshold: Double): Boolean {
        var inMotion = false

        // This requires lastInMotionTimestamp to be non-null, which shouldShiftUp ensures before
        // calling.
        val statsResult = withContext(Dispatchers.Default) {
            activityRepository.getAverageStillConfidenceAndCount(minInMotionTimestamp.toEpochMilli(), lastInMotionTimestamp!!.toEpochMilli())
        }

        Timber.d("isInMotion -> $statsResult")

        val stillConfidenceAverage = statsResult.avgStillConfidence?.toDouble()
        stillConfidenceAverage?.let {
            coroutineScope.launch {
                context.internalInfo.currentInMotionThreshold = it
            }
            Timber.d("Is in motion? -> avg(still) $it < $inMotionThreshold")

            // A lower still confidence means motion: with threshold 30, avg 20 is in motion and
            // avg 45 moves the anchor. Unlike isStationary, there is no count fallback, so with no
            // average the result is false and the anchor stays put.
            if (it < inMotionThreshold) {
                Timber.d("Reached threshold ($inMotionThreshold) -> shift up!")
                inMotion = true
            } else {
                Timber.d("Did not reach inMotion threshold ($inMotionThreshold) -> set new nearest inMotion timestamp")
                setNearestLastInMotion()
            }
        }

        Timber.d("inMotion is -> $inMotion")
        return inMotion
    }

    /**
     * Should shift down: notifies the callback with the stationary confidence once the device is stationary
     */
    internal suspend fun shouldShiftDown(
        context: AdaptiveTrackerContext,
        callback: OnShiftEventReceived,
        minStationaryTimestamp: Instant,
        stationaryConfidenceThreshold: Double,
        minActivityCount: Int,
        timeInterval: Long
    ): Double? {
        var stationaryResult: Double? = null

        // The first call only anchors the window, so at least one more call is needed before a
        // shift down can happen.
        if (lastStationaryTimestamp == null) {
            Timber.d("No last stationary timestamp set! -> New lastStationary: ${minStationaryTimestamp.toDateStr(TimeZone.getDefault().id)}")
            lastStationaryTimestamp = minStationaryTimestamp
            return stationaryResult
        }

        lastStationaryTimestamp?.let {
            // Passing false stores the measured gap as the stationary interval.
            if (didTimeIntervalExceeded(context, it, minStationaryTimestamp, timeInterval, false)) {
                Timber.d("${timeInterval / 1000}s exceeded! -> Check if stationary")
                val inStationary = isStationary(context, minStationaryTimestamp, stationaryConfidenceThreshold, minActivityCount)
                if (inStationary.first) {
                    Timber.d("Is stationary -> Reset lastStationaryTimestamp and shift down!")
                    // Clearing the anchor means the next call starts a new window rather than
                    // shifting down again at once.
                    lastStationaryTimestamp = null

                    // The !! is safe because isStationary always returns a non-null confidence
                    // with true.
                    stationaryResult = inStationary.second!!
                    callback.onShiftEventReceived(ShiftEvent(ShiftType.DOWN, stationaryResult))
                }
            }
        }

        // Null unless a shift down was sent during this call.
        return stationaryResult
    }

    /**
     * Should shift up: notifies the callback once the device is in motion and has left the current region
     */
    internal suspend fun shouldShiftUp(
        context: AdaptiveTrackerContext,
        callback: OnShiftEventReceived,
        minInMotionTimestamp: Instant,
        inMotionConfidenceThreshold: Double,
        timeInterval: Long
    ) {
        // As with shifting down, the first call only sets the anchor.
        if (lastInMotionTimestamp == null) {
            Timber.d("No last inMotion timestamp set! -> New lastInMotion: ${minInMotionTimestamp.toDateStr(TimeZone.getDefault().id)}")
            lastInMotionTimestamp = minInMotionTimestamp
            return
        }

        lastInMotionTimestamp?.let {
            if (didTimeIntervalExceeded(context, it, minInMotionTimestamp, timeInterval, true)) {
                Timber.d("${timeInterval / 1000}s exceeded! -> Check if in motion")
                if (isInMotion(context, minInMotionTimestamp, inMotionConfidenceThreshold)) {
                    Timber.d("Is in motion -> Reset lastInMotionTimestamp!")
                    // The anchor is cleared before the region check. If the region was not exited,
                    // the next call re-anchors and waits a full interval again.
                    lastInMotionTimestamp = null
                    Timber.d("Check if region is exited")
                    // The region check runs in a launched coroutine, so this method returns before
                    // the callback may fire, and the callback runs on a Default dispatcher thread.
                    coroutineScope.launch {
                        val exitedRegion = withContext(Dispatchers.Default) {
                            context.regionMonitor.didExitRegion()
                        }
                        if (exitedRegion) {
                            Timber.d("Did exit region or could not get current location fix -> shift up!")
                            callback.onShiftEventReceived(ShiftEvent(ShiftType.UP))
                        } else {
                            Timber.d("Did not exit region -> Don't shift up")
                        }
                    }
                }
            }
        }
    }

    /**
     * Did time interval exceeded?
     *
     * Checks whether the time between both timestamps is longer than timeInterval
     * and records that time in the tracker info.
     */
    private fun didTimeIntervalExceeded(
        context: AdaptiveTrackerContext,
        firstTimestamp: Instant,
        secondTimestamp: Instant,
        timeInterval: Long,
        isInMotion: Boolean
    ): Boolean {
        // The absolute value makes the argument order irrelevant. Example: anchor 10:00:00 and min
        // 10:05:00 give 300000 ms, which exceeds an interval of 240000; a gap exactly equal to the
        // interval does not count.
        val substraction = ChronoUnit.MILLIS.between(firstTimestamp, secondTimestamp)
        val interval = abs(substraction)

        // The gap is recorded whether or not it exceeds the interval.
        coroutineScope.launch {
            if (isInMotion) {
                context.internalInfo.currentInMotionTimeInterval = interval
            } else {
                context.internalInfo.currentStationaryTimeInterval = interval
            }
        }

        Timber.d("Did time interval exceeded? -> ${interval / 1000}s < ${timeInterval / 1000}s ")
        return interval > timeInterval
    }

    /**
     * After this, both shouldShift methods only set their anchors on the next call.
     */
    internal fun resetTimestamps() {
        Timber.d("Reset last 'inMotion' and last 'stationary' timestamps")
        lastInMotionTimestamp = null
        lastStationaryTimestamp = null
    }

    private suspend fun setNearestLastInMotion() {
        withContext<Unit>(Dispatchers.Default) {
            Timber.d("Current lastInMotion: ${lastInMotionTimestamp!!.toDateStr(TimeZone.getDefault().id)}")
            withContext(Dispatchers.Default) {
                // The repository returns epoch milliseconds. If nothing is found, the anchor stays
                // unchanged.
                val nearestInMotionActivity = activityRepository.getTemporalNearestInMotionActivityAfter(lastInMotionTimestamp!!.toEpochMilli())
                nearestInMotionActivity?.let {
                    lastInMotionTimestamp = Instant.ofEpochMilli(it)
                    Timber.d("New nearest lastInMotion: ${lastInMotionTimestamp!!.toDateStr(TimeZone.getDefault().id)}")
                }
            }
        }
    }

    private suspend fun setNearestLastStationary() {
        withContext<Unit>(Dispatchers.Default) {
            Timber.d("Current lastStationary: ${lastStationaryTimestamp!!.toDateStr(TimeZone.getDefault().id)}")
            withContext(Dispatchers.Default) {
                // As for in motion, the anchor only moves forward when the repository finds a
                // stationary activity after it.
                val nearestStationaryActivity = activityRepository.getTemporalNearestStationaryActivityAfter(lastStationaryTimestamp!!.toEpochMilli())
                nearestStationaryActivity?.let {
                    lastStationaryTimestamp = Instant.ofEpochMilli(it)
                    Timber.d("New nearest lastStationary: ${lastStationaryTimestamp!!.toDateStr(TimeZone.getDefault().id)}")
                }
            }
        }
    }
}
