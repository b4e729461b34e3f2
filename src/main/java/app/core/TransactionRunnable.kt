/*
 * Runs a transaction body as a coroutine on whatever thread executes this Runnable, and resumes
 * the waiting continuation with the block's value. TransactionCoroutine runs the block in a
 * context made of runBlocking's own dispatcher, a TransactionContextElement and a thread-local
 * transaction id. Any failure, including one thrown by the block, cancels the continuation instead
 * of resuming it.
 */
package app.core

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume

/**
 * Runs a suspending transaction block on the current thread and resumes the waiting continuation with its result.
 */
internal class TransactionRunnable(
        private val context: CoroutineContext,
        private val continuation: CancellableContinuation<Any?>,
        private val database: TransactionDatabase,
        private val block: suspend CoroutineScope.() -> Any?
) : Runnable {

    override fun run() {
        try {
            // Removing the interceptor makes runBlocking install its own event loop, so the block
            // keeps running on this thread.
            runBlocking(context.minusKey(ContinuationInterceptor)) {
                TransactionCoroutine(this, database, continuation, block).run()
            }
        } catch (t: Throwable) {
            continuation.cancel(t)
        }
    }

    class TransactionCoroutine(
            private val coroutineScope: CoroutineScope,
            private val database: TransactionDatabase,
            private val continuation: CancellableContinuation<Any?>,
            private val block: suspend CoroutineScope.() -> Any?
    ) {
        suspend fun run() {
            // This is never null, because runBlocking always puts its event loop into the context.
            val continuationInterceptor =
                    coroutineScope.coroutineContext[ContinuationInterceptor]!!
            val transactionLifetimeScope = TransactionContextElement(continuationInterceptor)
            // The thread-local holds the identity hash of this transaction's element, and it is
            // set on a thread only while the block's coroutine runs there.
            val threadLocalTransactionContext =
                    database.transactionId.asContextElement(
                            System.identityHashCode(transactionLifetimeScope)
                    )
            val continuationScope =
                    continuationInterceptor + transactionLifetimeScope + threadLocalTransactionContext

            val value = withContext(continuationScope, block)

            continuation.resume(value)
        }
    }
}
