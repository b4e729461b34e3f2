/*
 * Maps each station state to true exactly when it equals STOPPED, then forwards that flag.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

class StoppedStateCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<StateType> {
    override suspend fun emit(value: StateType) {
        collector.emit(value == StateType.STOPPED)
    }
}
