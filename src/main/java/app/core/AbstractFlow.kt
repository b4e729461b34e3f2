// SafeCollector is internal to kotlinx.coroutines
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector

abstract class AbstractFlow<T> : Flow<T> {
    final override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            // Every flow of this kind is a LambdaFlow, so its block runs directly.
            val block = (this as LambdaFlow<T>).collector
            suspendCoroutineUninterceptedOrReturn<Unit> { cont -> block.invoke(safeCollector, cont) }
        } finally {
            // In finally, so the intercepted continuation is released even when the block throws
            // or is cancelled.
            safeCollector.releaseIntercepted()
        }
    }
}
