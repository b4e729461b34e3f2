/*
 * Dagger factory that hands out the Kotlin coroutine IO dispatcher. Callers reach one shared
 * factory through create, and each get returns Dispatchers.getIO().
 */
package app.core;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationInfoProvider implements Factory {

    /**
     * Returns the same factory every time; the holder class is initialized on first access, so the
     * instance is created lazily and once.
     */
    public static ApplicationInfoProvider create() {
        return ApplicationInfoProvider.SingletonHolder.instance;
    }

    @Override
    public final Object get() {
        // Provides Dispatchers.getIO(). checkNonNullProvides is applied to it before it is
        // returned.
        Dispatchers.INSTANCE.getClass();
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        Preconditions.checkNotNullFromProvides(dispatcher);
        return dispatcher;
    }

    public static final class SingletonHolder {
        public static final ApplicationInfoProvider instance = new ApplicationInfoProvider();
    }
}
