// SafeCollector is internal to kotlinx.coroutines
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector

class OnCompletionFlow<T>(
  private val upstream: Flow<T>,
  private val onCompletion: suspend FlowCollector<T>.(Throwable?) -> Unit
) : Flow<T> {
  override suspend fun collect(collector: FlowCollector<T>) {
    try {
      upstream.collect(collector)
    } catch (t: Throwable) {
      // If upstream or downstream throws, onCompletion receives that throwable through a
      // ThrowingFlowCollector, and the original exception is then rethrown.
      ThrowingFlowCollector(t).invokeSafely(onCompletion, t)
      // rethrow
      throw t
    }
    // On normal completion onCompletion gets null and emits downstream through a SafeCollector
    // bound to the current context; releaseIntercepted runs even if onCompletion throws.
    val safeCollector = SafeCollector(collector, currentCoroutineContext())
    try {
      safeCollector.onCompletion(null)
    } finally {
      safeCollector.releaseIntercepted()
    }
  }
}
