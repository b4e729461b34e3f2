/*
 * Adapts kotlinx combine to a three-argument transform, emitting once every flow has emitted and
 * again on each later emission.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class CombineFlow(
  private val flows: Array<Flow<Any?>>,
  private val transform: suspend (Any?, Any?, Any?) -> Any?
) : Flow<Any?> {
  override suspend fun collect(collector: FlowCollector<Any?>) {
    combine<Any?, Any?>(flows.toList()) {
      // Only the first three latest values reach transform, so at least three flows are required.
      transform(it[0], it[1], it[2])
    }.collect(collector)
  }
}
