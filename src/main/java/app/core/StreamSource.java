/*
 * Contract for a source that callbacks subscribe to and unsubscribe from. It exposes a timeout,
 * and start, stop and recover are written as Kotlin suspend functions that take a Continuation.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface StreamSource {
   void subscribe(final TimerCallback callback);

   void unsubscribe(final TimerCallback callback);

   Long getTimeout();

   Object start(final Continuation<? super Unit> continuation);

   Object stop(final Continuation<? super Unit> continuation);

   Object recover(final Throwable error, final Continuation<? super Unit> continuation);
}
