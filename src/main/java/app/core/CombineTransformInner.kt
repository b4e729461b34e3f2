/*
 * Adapts a two-argument transform to an array call, passing the array's first two elements.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

internal class CombineTransformInner<R>(
    private val transform: suspend FlowCollector<R>.(Any?, Any?) -> Unit
) {
    suspend fun invoke(flowCollector: FlowCollector<R>, array: Array<Any?>) {
        // The array must hold at least two elements.
        return flowCollector.transform(array[0], array[1])
    }
}
