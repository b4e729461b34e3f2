/*
 * Maps each state to true only when it is STARTED, so every other state, including STOPPING, gives
 * false.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

internal class StartedOnlyCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<StateType> {
    override suspend fun emit(value: StateType) {
        collector.emit(value == StateType.STARTED)
    }
}
