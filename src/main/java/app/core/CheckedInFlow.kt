/*
 * Turns a CheckInState flow into a Boolean flow by collecting upstream through a
 * CheckedInCollector.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CheckedInFlow(val upstream: Flow<CheckInState>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(CheckedInCollector(collector))
    }
}
