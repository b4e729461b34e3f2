/*
 * Maps each CheckInState through isCheckedIn and emits the resulting Boolean to the downstream
 * collector.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

class CheckedInCollector(val downstream: FlowCollector<Boolean>) : FlowCollector<CheckInState> {

    override suspend fun emit(value: CheckInState) {
        downstream.emit(isCheckedIn(value))
    }
}
