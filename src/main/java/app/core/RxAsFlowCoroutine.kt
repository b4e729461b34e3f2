/*
 * Bridges an RxJava ObservableSource into a flow's ProducerScope. The observer forwards each item
 * with a blocking send and closes the scope on error or completion. The subscription's Disposable
 * is shared through an AtomicReference, so the awaitClose block can dispose it once the scope
 * closes or is cancelled.
 */
package app.core

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Observer
import java.util.concurrent.atomic.AtomicReference
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking

/**
 * Feeds the items of an Rx `ElementSource` into the producer scope of a flow
 */
class RxAsFlowCoroutine {
    // @formatter:off
        class RxSubscriberBridge(private val scope: ProducerScope<Any>, private val reference: AtomicReference<Disposable>): Observer<Any> {
            override fun onError(e: Throwable) { scope.close(e) }
            override fun onComplete() { scope.close(null) }
            override fun onNext(value: Any) { try {
                // An interrupted blocking send is swallowed, so that item is dropped and emission
                // continues.
                scope.trySendBlocking(value) } catch (e: InterruptedException) { /* suppressed */ }
            }
            override fun onSubscribe(subscription: Disposable) {
                do { if (reference.compareAndSet(null, subscription))
                    return
                }  while (reference.get() == null)
                // Reached when the reference already holds a Disposable, including the disposed
                // marker set in the awaitClose block, so a subscription arriving after close is
                // disposed at once.
                subscription.dispose()
            }
        }
    // @formatter:on
    suspend fun collect(scope: ProducerScope<Any>, source: ObservableSource<Any>) {
        val reference = AtomicReference<Disposable>()
        source.subscribe(RxSubscriberBridge(scope, reference))
        scope.awaitClose {
            // Storing a disposed marker instead of null keeps any later onSubscribe from keeping
            // its subscription.
            reference.getAndSet(Disposable.disposed())?.dispose()
        }
    }
}
