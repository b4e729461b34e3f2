/*
 * Exposes the time reference state as a flow of snapshots that are computed per value when it is
 * collected.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class TimeProviderFlow(
    upstream: MutableStateFlow<TimeReference?>,
) : Flow<TimeSnapshot> {

    /**
     * Typed as a plain Flow, so callers cannot set values through this property.
     */
    val upstream: Flow<TimeReference?> = upstream

    override suspend fun collect(collector: FlowCollector<TimeSnapshot>) {
        upstream.collect(TimeProviderCollector(collector))
    }
}
