/*
 * A coroutine Job that also carries a value, which can be read directly or awaited by suspending.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;

public interface SuspendableValue<T> extends kotlinx.coroutines.Job {

  Object awaitValue(kotlin.coroutines.Continuation<? super T> continuation);

  T getValue();
}
