/*
 * Detects cruising speed from raw location fixes. start subscribes to the location stream, and
 * each fix is appended to a shared list with its time in milliseconds. hasRecentObservations sorts
 * and prunes that list, then compares each fix with the one two positions later. A pair whose
 * distance, minus both accuracy radii, over the elapsed time reaches the configured velocity
 * counts as cruising. The instance monitor guards the list, and setCruisingVelocityKph must be
 * called before any speed check.
 */
package de.rendavia.xixo.sdk.internal.beout.algorithmic.detector

import com.siemens.mobility.sensor.persistence.entity.sensors.Location
import com.siemens.mobility.sensor.sensors.location.manager.rx.LocationManagerRxFactory
import app.core.DistanceFunction
import io.reactivex.disposables.SerialDisposable
import com.squareup.moshi.JsonClass
import java.time.Instant
import kotlin.math.min
import kotlin.reflect.KClass

internal class CruisingDetector(
    locationManagerFactory: LocationManagerRxFactory,
    private val geoPositionDistanceHelper: DistanceFunction
) : MotionDetector {

    private val locationManagerRx = locationManagerFactory.rawLocationManagerRx
    private lateinit var cruisingVelocityKph: () -> Double

    /**
     * Holds the one active subscription; setting a new one disposes the previous one, so a
     * repeated start keeps only the latest and stop ends it.
     */
    private val jobHolder = SerialDisposable()
    /**
     * Times are milliseconds on the elapsed-realtime clock; pruning replaces the list rather than
     * only mutating it.
     */
    private var detectLocations = mutableListOf<DetectLocation>()

    @Suppress("MagicNumber", "ForbiddenComment")
    override fun start(time: Long) {
        val subscription = locationManagerRx.startListening().subscribe(::onLocation)
        jobHolder.set(subscription)
    }

    @Synchronized
    override fun stop() {
        jobHolder.set(null)
        detectLocations.clear()
    }

    /**
     * The list is copied so later fixes or pruning leave a snapshot that was already handed out
     * unchanged.
     */
    @Synchronized
    @Suppress("MagicNumber")
    override fun snapshot(bootTime: Instant): Any =
        State(bootTime, detectLocations.toList())

    @Synchronized
    @Suppress("MagicNumber")
    override fun restore(state: Any, bootTime: Instant) {
        (state as? State)?.let { value ->
            val diffToBootTime = bootTime.toEpochMilli() - value.bootTime.toEpochMilli()
            for (location in value.locations) {
                // Example: old boot at epoch 1000 ms, new boot at 5000 ms, diff 4000; a fix at
                // 6000 ms becomes 2000 ms, the same instant on the new clock.
                detectLocations.add(location.copy(elapsedRealtime = location.elapsedRealtime - diffToBootTime))
            }
        }
    }

    @Synchronized
    @Suppress("MagicNumber", "ReturnCount")
    override fun hasRecentObservations(windowStart: Long, windowEnd: Long): Boolean {
        // Order locations by their elapsed realtime.
        if (detectLocations.size > 1) {
            detectLocations.sortBy { it.elapsedRealtime }
        }

        // Clean up location list. We always keep the latest location time before the start time.
        detectLocations.indexOfFirst { it.elapsedRealtime >= windowStart }.let { index ->
            if (index < 0) return false
            // Example: times 100, 200, 300 with windowStart 250 give index 2, so 200 and 300
            // remain.
            val firstIndexToKeep = (index - 1).coerceAtLeast(0)
            detectLocations = detectLocations.subList(firstIndexToKeep, detectLocations.size).toMutableList()
        }
        return hasCruisingSpeed(windowStart, windowEnd)
    }

    fun setCruisingVelocityKph(cruisingVelocityKph: () -> Double) {
        this.cruisingVelocityKph = cruisingVelocityKph
    }

    override fun stateClass(): KClass<*> = State::class

    private fun onLocation(location: Location) {
        synchronized(this) {
            detectLocations.add(
                DetectLocation(
                    location.latitude,
                    location.longitude,
                    // elapsedRealtimeNanos is in nanoseconds; store milliseconds
                    location.elapsedRealtimeNanos / 1_000_000,
                    if (location.hasAccuracy == true) location.horizontalAccuracy else 0f
                )
            )
        }
    }

    private fun hasCruisingSpeed(windowStart: Long, windowEnd: Long): Boolean {
        val windowSize = windowEnd - windowStart

        // Calculate the list indices we use.
        val firstLocationIndexInFirstWindow = detectLocations.indexOfLast { it.elapsedRealtime < windowEnd }
        val lastLocationIndexInThirdWindow = detectLocations.indexOfLast { it.elapsedRealtime < windowEnd + windowSize }

        // Subtracting 2 keeps i + 2 in range. Example: window 0..10000 with fixes at 0, 4000,
        // 8000, 12000, 25000 gives indices 2 and 3, so pairs (0,2) and (1,3) are checked.
        val maxAllowedIndex = lastLocationIndexInThirdWindow - 2
        val maxValidIndexInFirstWindow = min(firstLocationIndexInFirstWindow, maxAllowedIndex)
        if (maxValidIndexInFirstWindow < 0) return false

        // We iterate over all indices until maxValidIndexInFirstWindow and compare each location
        // with the one two positions later to check if we have cruising speed.
        for (i in 0..maxValidIndexInFirstWindow) {
            val p1 = detectLocations[i]
            val p2 = detectLocations[i + 2]
            val timeDifferenceInSeconds = (p2.elapsedRealtime - p1.elapsedRealtime) / 1000.0
            val distance = geoPositionDistanceHelper.distanceMeters(p2.latitude, p2.longitude, p1.latitude, p1.longitude)
            // If we do not know the uncertainty, we assume it to be 0, so the movement counts.
            val travelDistance = distance - p1.horizontalAccuracy - p2.horizontalAccuracy
            val speed = travelDistance / timeDifferenceInSeconds
            // The threshold is in km/h, and dividing by 3.6 gives m/s. Example: 100 m apart, 5 m
            // accuracy each, 8 s apart gives 90 / 8 = 11.25 m/s, which passes 36 km/h (10 m/s).
            if (speed >= cruisingVelocityKph() / 3.6) return true
        }

        return false
    }

    @JsonClass(generateAdapter = true)
    internal data class State(val bootTime: Instant, val locations: List<DetectLocation>)

    @JsonClass(generateAdapter = true)
    internal data class DetectLocation(val latitude: Double, val longitude: Double, val elapsedRealtime: Long, val horizontalAccuracy: Float) {
        override fun toString(): String {
            return "DetectLocation(lat=$latitude, lon=$longitude, elapsedRealtime=$elapsedRealtime, horizontalAccuracy=$horizontalAccuracy)"
        }
    }
}
