/*
 * Converts each emitted Instant to local time in the element's zone and stores its second, minute
 * and hour in the given states.
 */
package app.core

import androidx.compose.runtime.MutableIntState
import app.core.AnalogClockElement
import kotlinx.coroutines.flow.FlowCollector
import java.time.Instant

class ClockTimeUpdater(
    private val element: AnalogClockElement,
    private val second: MutableIntState,
    private val minute: MutableIntState,
    private val hour: MutableIntState,
) : FlowCollector<Instant> {
    override suspend fun emit(value: Instant) {
        val time = value.atZone(
            element.zoneId
        ).toLocalTime()
        // A state is written only when its value differs, so readers of the hour state are not
        // invalidated on every tick.
        if (second.intValue != time.second) second.intValue = time.second
        if (minute.intValue != time.minute) minute.intValue = time.minute
        if (hour.intValue != time.hour) hour.intValue = time.hour
    }
}
