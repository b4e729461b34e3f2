/*
 * Stores the first value that satisfies predicate in result and ends collection by throwing
 * AbortFlowException tagged with this collector; non-matching values are ignored.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

class FirstOrNullCollector(val predicate: suspend (Any?) -> Boolean, val result: ObjectRef<Any?>) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (predicate(value)) {
            result.element = value
            throw AbortFlowException(this)
        }
    }
}
