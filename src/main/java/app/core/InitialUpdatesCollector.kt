/*
 * Collects lists of BeOutSignal values: emit casts the value to a list, sizes an ArrayList of
 * BeOutSignalUpdate to it, and converts the first signal, if any, with a null first argument.
 */
package app.core

import java.util.ArrayList
import kotlinx.coroutines.flow.FlowCollector

class InitialUpdatesCollector<T> : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val signals = value as List<*>
        ArrayList<BeOutSignalUpdate>(signals.size)
        val iterator = signals.iterator()
        // There is no downstream collector, so emitting always fails.
        if (iterator.hasNext()) {
            toSignalUpdate(null, iterator.next() as BeOutSignal)
            throw NullPointerException()
        }
        throw NullPointerException()
    }
}
