/*
 * Suspend-style loader that yields a Contact for a given long through a Kotlin continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;

public interface TimedLoader {
   public Object loadAt(long val, Continuation<? super Contact> continuation);
}
