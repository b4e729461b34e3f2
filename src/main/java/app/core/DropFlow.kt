/*
 * Drops the first dropCount values, counting them in the shared counter, then forwards every later
 * value downstream; with dropCount 2 the third value is the first one passed on.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

internal class DropFlow<T>(
    private val counter: IntHolder,
    private val dropCount: Int,
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (counter.value < dropCount) {
            counter.value++
            return
        }
        downstream.emit(value)
    }
}
