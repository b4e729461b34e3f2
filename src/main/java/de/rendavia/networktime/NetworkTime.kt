/*
 * Turns a TimeProvider's clock into suspending waits and flows that re-read now() in short sleeps.
 * Each loop runs in collectLatest over bootStates(), so a new boot state cancels the current sleep
 * and restarts the loop. delayByBootState caps each sleep at 10 s below SAME_BOOT_SOFT and at 30 s
 * otherwise. Both flows use a conflated buffer, so a slow collector sees only the newest value.
 */
package de.rendavia.networktime

import app.core.BootEvent
import app.core.TimeProvider
import app.core.TimeTrustLevel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collectLatest
import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlin.math.abs

suspend fun delayByBootState(event: BootEvent, millis: Long) {
    val maxToNextInterval =
        when {
            event.bootState < TimeTrustLevel.SAME_BOOT_SOFT -> millis.coerceAtMost(10000L)
            else -> millis.coerceAtMost(30000L)
        }
    delay(maxToNextInterval)
}

fun TimeProvider.tickerFlow(start: Instant, period: Duration) = channelFlow {
    val periodMillis = period.toMillis()
    var lastTick = Long.MIN_VALUE
    // the loop is restarted whenever the boot state changes
    bootStates().collectLatest { boot ->
        while (true) {
            val now = now()
            val sinceStartMillis = start.until(now, ChronoUnit.MILLIS)
            // floorDiv keeps ticks aligned to start, even before it: with a 1000 ms period, 2500
            // ms gives tick 2 and 500 ms into it, and -300 ms gives tick -1 and 700 ms into it.
            val tick = sinceStartMillis.floorDiv(periodMillis)
            val delayMillis = sinceStartMillis - tick * periodMillis
            // Sending only when the index changes means an early wake-up or a restart does not
            // emit the same tick twice.
            if (tick != lastTick) {
                send(tick)
                lastTick = tick
            }
            val maxToNextTick = periodMillis - delayMillis
            delayByBootState(boot, maxToNextTick)
        }
    }
}.buffer(Channel.CONFLATED)

suspend fun TimeProvider.waitUntil(until: Instant) {
    try {
        bootStates().collectLatest { boot ->
            while (true) {
                val now = now()
                val dt = Duration.between(now, until)
                if (dt.isNegative || dt.isZero) {
                    // Throwing is the only way out of the endless loop inside collectLatest; the
                    // catch below turns it into a normal return.
                    throw TimeReached()
                }
                delayByBootState(boot, dt.toMillis())
            }
        }
    } catch (reached: TimeReached) {
        // the target time has been reached
    }
}

/**
 * Check time in intervals for significant changes.
 */
fun TimeProvider.watchApproximate(intervalMillis: Duration) = channelFlow {
    val interval = intervalMillis.toMillis()
    var now = now()
    send(now)

    var last = now
    bootStates().collectLatest { boot ->
        while (true) {
            now = now()
            val dt = last.until(now, ChronoUnit.MILLIS)
            // abs also catches backward jumps. With an interval of 60000 and dt of 20000, the wait
            // is 40000, which the boot-state cap then shortens.
            val wait = if (abs(dt) >= interval) {
                send(now)
                last = now
                interval
            } else {
                val remain = interval - dt
                remain
            }
            delayByBootState(boot, wait)
        }
    }
}.buffer(Channel.CONFLATED)
