/*
 * Chooses what a check-out duration flow emits from a nullable flag.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class WithinCheckOutDurationContinuation(
    private val withinDurationFlow: Flow<Boolean>,
) {

    suspend fun invoke(
        collector: FlowCollector<Boolean>,
        value: Boolean?,
    ) {
        // true forwards all of withinDurationFlow, false emits false once, and null emits true
        // once.
        when (value) {
            true -> collector.emitAll(withinDurationFlow)
            false -> collector.emit(false)
            null -> collector.emit(true)
        }
    }

}
