/*
 * Routes a coroutine exception to the CoroutineExceptionHandler that K0 returns from the context.
 * It falls back to CoroutineExceptionHandlerKt.handleCoroutineException when K0 returns null or
 * when the lookup or the handler throws.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public final class CoroutineExceptionHandling {

  public static final void handleException(CoroutineContext context, Throwable originalException) {
    try {
      // A throw from either K0 or o0 is caught below, so a failing lookup gets the same fallback
      // as a failing handler.
      CoroutineExceptionHandler handler = context.K0(CoroutineExceptionHandler.a.a);
      if (handler != null) {
        handler.o0(context, originalException);
        return;
      }
    } catch (Throwable t) {
      // If the same exception object is rethrown, it is passed on unchanged; any other throwable
      // becomes the cause of a new RuntimeException that carries the original as suppressed.
      if (originalException != t) {
        RuntimeException helperException =
            new RuntimeException("Exception while trying to handle coroutine exception", t);
        kotlin.ExceptionsKt.addSuppressed(helperException, originalException);
        originalException = helperException;
      }
      CoroutineExceptionHandlerKt.handleCoroutineException(context, originalException);
      return;
    }
    // Reached when the context has no handler; both paths end in CoroutineExceptionHandlerKt.handleCoroutineException.
    CoroutineExceptionHandlerKt.handleCoroutineException(context, originalException);
  }
}
