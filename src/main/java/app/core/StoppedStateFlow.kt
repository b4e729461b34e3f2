/*
 * Exposes a DelegatingFlow of states as a boolean stopped flag by collecting it through
 * StoppedStateCollector.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StoppedStateFlow(private val source: DelegatingFlow<StateType>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(StoppedStateCollector(collector))
    }
}
