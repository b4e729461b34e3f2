/*
 * Bridges a coroutine Flow to an RxJava ObservableEmitter: runJob collects the flow, passing each
 * value to onNext, and completes the emitter on normal end or cancellation.
 */
package app.core

import io.reactivex.rxjava3.core.ObservableEmitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.handleCoroutineException
import java.util.concurrent.CancellationException

object ObservableJobCoroutine {
    class ProducerCollector<T>(private val emitter: ObservableEmitter<T>
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            emitter.onNext(value)
        }
    }

    @OptIn(InternalCoroutinesApi::class)
    suspend fun <T> runJob(scope: CoroutineScope, source: Flow<T>, emitter: ObservableEmitter<T>) {
        try {
            source.collect(ProducerCollector(emitter))
            emitter.onComplete()
        } catch (e: CancellationException) {
            emitter.onComplete()
        } catch (e: Throwable) {
            // tryOnError returns false when the emitter is already disposed or terminated, so the
            // error goes to the coroutine context's handler instead of being lost.
            if (!emitter.tryOnError(e)) {
                handleCoroutineException(scope.coroutineContext, e)
            }
        }
    }
}
