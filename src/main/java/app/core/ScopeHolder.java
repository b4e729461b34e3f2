/*
 * Holds one shared coroutine Mutex that starts unlocked.
 */
package app.core;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class ScopeHolder {
    public static final Mutex scope = MutexKt.Mutex(false);
}
