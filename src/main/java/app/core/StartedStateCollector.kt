/*
 * Maps each state to true when it is STARTED or STOPPING, so a state that is still stopping counts
 * as started.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

internal class StartedStateCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<StateType> {
    override suspend fun emit(value: StateType) {
        collector.emit((value == StateType.STARTED) or (value == StateType.STOPPING))
    }
}
