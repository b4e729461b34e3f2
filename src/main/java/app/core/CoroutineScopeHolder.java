/*
 * Exposes a coroutine scope whose context is read through getCoroutineContext.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public interface CoroutineScopeHolder extends CoroutineScope {
    CoroutineContext getCoroutineContext();
}
