/*
 * Runs a block under a time limit and yields null when that limit, and only that limit, expires.
 * withTimeoutOrNull creates a TimeoutCoroutine over the caller's continuation and keeps it in
 * timeoutRef. runUndispatchedOrReturn then schedules the timeout on the context's delay, ties the
 * handle to completion and starts the block without dispatch, returning either COROUTINE_SUSPENDED
 * or the finished result.
 */
package app.core

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.TimeoutCancellationException

public fun <U, T : U> runUndispatchedOrReturn(
  coroutine: TimeoutCoroutine<U, T>,
  block: suspend CoroutineScope.() -> T
): Any? {
  val handle: DisposableHandle =
      coroutine.uCont.context.delay.invokeOnTimeout(coroutine.timeMillis, coroutine, coroutine.context)
  coroutine.invokeOnCompletion(DisposableHandleHolder(handle))
  try {
    block.startCoroutineUninterceptedOrReturn(coroutine, coroutine)
  } catch (e: Throwable) {
    // A synchronous throw from the block is wrapped so it takes the same completion path as a
    // returned value.
    CompletedExceptionally(e, false)
  }.let {
    val suspended: Any = COROUTINE_SUSPENDED
    if (it !== suspended) {
      val state = coroutine.makeCompletingOnce(it)
      if (state === EMPTY) return suspended
      if (state is CompletedExceptionally) {
        val cause: Throwable = state.cause
        // Only a timeout of this very coroutine is swallowed here
        if (cause is TimeoutCancellationException && cause.coroutine === coroutine) {
          if (it is CompletedExceptionally) {
            throw it.cause
          }
          return it
        }
        throw cause
      }
      return unboxState(state)
    }
    return suspended
  }
}

public suspend fun <T> withTimeoutOrNull(timeMillis: Long, block: suspend CoroutineScope.() -> T):
    T? {
  // For example, a timeMillis of 0 returns null without starting the block.
  if (timeMillis <= 0L) {
    return null
  }
  val timeoutRef: ObjectRef<TimeoutCoroutine<T?, T?>?> = ObjectRef<TimeoutCoroutine<T?, T?>?>()
  return try {
    suspendCoroutineUninterceptedOrReturn { uCont ->
      var coroutine: TimeoutCoroutine<T?, T?> = TimeoutCoroutine(timeMillis, uCont)
      timeoutRef.element = coroutine
      runUndispatchedOrReturn(coroutine, block)
    }
  } catch (e: TimeoutCancellationException) {
    // The identity check lets timeouts of other, nested coroutines keep propagating.
    if (e.coroutine === timeoutRef.element) {
      null
    } else {
      throw e
    }
  }
}
