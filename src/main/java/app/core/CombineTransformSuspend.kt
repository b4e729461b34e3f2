/*
 * Combines the given flows into the collector by handing each combined value array to the
 * two-argument transform through CombineTransformInner.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class CombineTransformSuspend<R>(
    private val flows: Array<out Flow<*>?>,
    private val transform: suspend FlowCollector<R>.(Any?, Any?) -> Unit
) {
    suspend fun invoke(collector: FlowCollector<R>) {
        // The factory lambda passed here returns null.
        return combineInternal(collector, flows, { null }, CombineTransformInner(transform)::invoke)
    }
}
