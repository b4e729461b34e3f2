package app.core;

public final class CoroutineExceptionHandling {

  public static final void handleException(hp1 context, Throwable originalException) {
    try {
      mp1 handler = context.K0(mp1.a.a);
      if (handler != null) {
        handler.o0(context, originalException);
        return;
      }
    } catch (Throwable t) {
      // A handler that rethrows the same exception passes it on as is. A different failure becomes
      // the cause of a new RuntimeException that replaces it.
      if (originalException != t) {
        RuntimeException helperException =
            new RuntimeException("Exception while trying to handle coroutine exception", t);
        f52.h(helperException, originalException);
        originalException = helperException;
      }
      mp0.k0(context, originalException);
      return;
    }
    // Reached when the context has no handler; both paths end in mp0.k0.
    mp0.k0(context, originalException);
  }
}
