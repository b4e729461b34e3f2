/*
 * Turns a state flow into a boolean flow that stays true through both the STARTED and STOPPING
 * states.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StartedStateFlow(private val flow: Flow<StateType>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(StartedStateCollector(collector))
    }
}
