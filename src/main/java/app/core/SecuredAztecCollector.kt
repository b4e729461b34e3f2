/*
 * Maps each Resource from upstream to raw bytes for downstream. Successes pass their data, loading
 * states are dropped, and errors either emit the fallback code's bytes when secured or are
 * rethrown.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

class SecuredAztecCollector(
    private val downstream: FlowCollector<ByteArray>,
    private val secured: Boolean,
    private val fallback: AztecCode.Raw
) : FlowCollector<Resource<ByteArray>> {

    override suspend fun emit(value: Resource<ByteArray>) {
        when (value) {
            is Resource.Error ->
                if (secured) downstream.emit(fallback.data) else throw value.throwable
            is Resource.Loading -> {
                // nothing is passed downstream in this state
                value.data
            }
            is Resource.Success ->
                downstream.emit(value.data)
        }
    }
}
