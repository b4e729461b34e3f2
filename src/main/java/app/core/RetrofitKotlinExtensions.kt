/*
 * Suspends the caller and rethrows the given exception only after resuming on Dispatchers.Default,
 * so the throw never happens synchronously inside the call.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

suspend fun <T> suspendAndThrow(exception: Exception): T {
    return suspendCoroutineUninterceptedOrReturn<T> { continuation ->
        // the exception is delivered through a dispatch, after the caller has suspended
        Dispatchers.Default.dispatch(continuation.context, Runnable {
            continuation.intercepted().resumeWithException(exception)
        })
        // Returning COROUTINE_SUSPENDED tells the runtime the caller is suspended. The only
        // resumption comes from the dispatched Runnable.
        COROUTINE_SUSPENDED
    }
}
