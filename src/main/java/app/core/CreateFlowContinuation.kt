/*
 * Builds a cold flow that reruns a Room query whenever the given tables are invalidated and emits
 * each result. Invalidations go into a conflated channel, so a burst collapses into one pending
 * rerun. A worker on the transaction or query dispatcher runs the callable per signal and hands
 * results over a rendezvous channel, so it waits until the collector has taken each result. The
 * observer stays registered only while that worker runs.
 */
package app.core

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.TransactionElement
import java.util.concurrent.Callable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

private fun createFlowContinuation(
    inTransaction: Boolean,
    db: RoomDatabase,
    tableNames: Array<String>,
    callable: Callable<Any>
) = flow {
    coroutineScope {
        val invalidationSignal = Channel<Unit>(Channel.CONFLATED)
        val observer = InvalidationObserver(tableNames, invalidationSignal)
        // This send always succeeds on a conflated channel, so the first result is emitted without
        // waiting for a table change.
        invalidationSignal.trySend(Unit) // initial signal to perform first query
        // A dispatcher from an enclosing transaction takes precedence, so the query runs in that
        // transaction.
        val dispatcher = coroutineContext[TransactionElement]?.transactionDispatcher
            ?: if (inTransaction) db.getTransactionDispatcher() else db.getQueryDispatcher()
        val resultChannel = Channel<Any>(Channel.RENDEZVOUS)

        launch(dispatcher) {
            db.invalidationTracker.addObserver(observer)
            try {
                for (signal in invalidationSignal) {
                    val result = callable.call()
                    resultChannel.send(result)
                }
            } finally {
                // Cancelling collection cancels the scope and the worker, and this unregisters the
                // observer.
                db.invalidationTracker.removeObserver(observer)
            }
        }

        emitAll(resultChannel)
    }
}

private class InvalidationObserver(
    tables: Array<out String>,
    private val channel: SendChannel<Unit>
) : InvalidationTracker.Observer(tables) {
    override fun onInvalidated(tables: Set<String>) {
        channel.trySend(Unit)
    }
}
