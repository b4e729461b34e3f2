/*
 * Unwraps results before passing them on: success data is emitted, both failure kinds rethrow
 * their exception into the collecting coroutine, and EmptyHandler raises an IllegalStateException.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

class MappingCollector(private val upstream: FlowCollector<Any>) : FlowCollector<DataResult<Any>> {
    override suspend fun emit(value: DataResult<Any>) {
        when (value) {
            is FailureState -> throw value.exception
            is FailureResult2 -> throw value.exception
            is SuccessState -> upstream.emit(value.data)
            is EmptyHandler -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
        }
    }
}
