package app.core

import android.os.SystemClock
import kotlin.math.abs
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Never completes; every tick writes the new position and velocity back into helper.
 */
private fun positionUpdates(helper: AccelerometerHelper): Flow<Float> = flow {
    val start = SystemClock.elapsedRealtime()
    val period = helper.periodDuration.inWholeMilliseconds

    while (true) {
        // Get current acceleration value
        var acceleration = helper.acceleration

        // Apply drag to acceleration or velocity. If velocity is over the threshold, apply
        // drag directly to velocity, otherwise, apply it to acceleration so it'll gradually
        // slow down.
        if (abs(helper.velocity) > helper.threshold && helper.velocity * acceleration > 0)
            // Only when velocity and acceleration share a sign, e.g. velocity 6 with maxVelocity 8
            // scales acceleration by 0.25.
            acceleration *= (1f - abs(helper.velocity) / helper.maxVelocity)

        // Update new position and make sure it stays within [0, maxPosition] range.
        val newPosition = (helper.position + // Current position
                helper.velocity + // Current speed (interpreted as per {periodDuration}
                acceleration / helper.mass) // Acceleration, will only effect velocity
            .coerceIn(0f, helper.maxPosition)
        // Velocity is the real displacement, so hitting a bound slows it, e.g. position 95,
        // velocity 10, maxPosition 100 gives velocity 5.
        val newVelocity = (newPosition - helper.position)
            .coerceIn(-helper.maxVelocity, helper.maxVelocity)

        helper.position = newPosition
        helper.velocity = newVelocity

        emit(newPosition)

        // wait until the next period boundary measured from the start
        val nextUpdate = period - (SystemClock.elapsedRealtime() - start) % period
        // Period 100 ms at 250 ms elapsed waits 50 ms, keeping ticks aligned to start; period must
        // be at least 1 ms.
        delay(nextUpdate)
    }
}
