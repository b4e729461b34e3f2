package app.core;

import kotlin.coroutines.CoroutineContext;

public interface CoroutineScopeHolder {
    CoroutineContext getCoroutineContext();
}
