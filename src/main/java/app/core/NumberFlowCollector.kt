package app.core

import kotlinx.coroutines.flow.FlowCollector

class NumberFlowCollector<T> : FlowCollector<T> {
    /**
     * Casting to String? throws ClassCastException first when the value is not a String.
     */
    override suspend fun emit(value: T) {
        (value as String?)?.hashCode()?.toLong()
        // The mapped value is never forwarded; emitting always fails.
        throw NullPointerException()
    }
}
