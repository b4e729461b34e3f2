/*
 * A suspend contact lookup by id, seen from Java with an explicit Continuation.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ContinuationSource {
    Object findContact(long id, Continuation<? super Unit> continuation);
}
