/*
 * Collects the time source's one-second ticker and writes each Instant into the three states
 * through ClockTimeUpdater, suspending until the flow ends or is cancelled.
 */
package app.core

import androidx.compose.runtime.MutableIntState
import de.rendavia.networktime.ticker
import app.core.AnalogClockElement
import java.time.Duration

suspend fun ClockTickLoop(element: AnalogClockElement, second: MutableIntState, minute: MutableIntState, hour: MutableIntState) {
    element.timeSource.ticker(Duration.ofSeconds(1)).collect(
        ClockTimeUpdater(element, second, minute, hour)
    )
}
