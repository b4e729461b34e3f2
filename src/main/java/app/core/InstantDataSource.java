/*
 * Loads something for a string and an Instant in Kotlin coroutine style. Completion is reported
 * with Unit through the Continuation.
 */
package app.core;

import java.time.Instant;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface InstantDataSource {
	Object load(String str, Instant instant, Continuation<? super Unit> continuation);
}
