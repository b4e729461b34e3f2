package app.core

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

abstract class AbstractFlow<T> : Flow<T> {
    final override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            // Every flow of this kind is a SafeFlow, so its block runs directly.
            (this as SafeFlow<T>).block.invoke(safeCollector)
        } finally {
            // In finally, so the intercepted continuation is released even when the block throws
            // or is cancelled.
            safeCollector.releaseIntercepted()
        }
    }
}
