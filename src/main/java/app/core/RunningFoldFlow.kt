/*
 * Emits the initial value, then the running fold of each upstream value into it, and every collect
 * restarts from initialValue. Folding 1 and 2 by sum from 0 emits 0, 1, 3.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RunningFoldFlow<T, R>(
    private val initialValue: R,
    private val operation: suspend (accumulator: R, value: T) -> R,
    private val sourceFlow: Flow<T>,
) : Flow<R> {
    public override suspend fun collect(collector: FlowCollector<R>) {
        var accumulator = initialValue
        collector.emit(accumulator)
        sourceFlow.collect { value ->
            accumulator = operation(accumulator, value)
            collector.emit(accumulator)
        }
    }
}
