/*
 * A FlowCollector of nullable StorageEntity values that branches on whether each emitted value is
 * null.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

class StorageFlowCollector : FlowCollector<StorageEntity?> {
    override suspend fun emit(value: StorageEntity?) {
        if (value == null) {
            throw NullPointerException()
        } else {
            throw NullPointerException()
        }
    }
}
