/*
 * Emits the transform of the array's first two elements; fewer elements throw.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun combineLambda(
    collector: FlowCollector<Any?>,
    it: Array<Any?>,
    transform: suspend (Any?, Any?) -> Any?
) = collector.emit(transform(it[0], it[1]))
