/*
 * Turns a state flow into a boolean flow that is true only while the state is STARTED.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StartedOnlyFlow(private val flow: Flow<StateType>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(StartedOnlyCollector(collector))
    }
}
