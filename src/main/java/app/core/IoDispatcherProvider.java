/*
 * Provider of the Kotlin IO dispatcher. Holder keeps one shared provider instance, create returns
 * it, and get returns Dispatchers.IO on each call.
 */
package app.core;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class IoDispatcherProvider implements Provider<CoroutineDispatcher> {

    public static final class Holder {
        public static final IoDispatcherProvider INSTANCE = new IoDispatcherProvider();
    }

    public static IoDispatcherProvider create() {
        return Holder.INSTANCE;
    }

    /**
     * Supplies the shared IO coroutine dispatcher, checked non-null before it is returned.
     */
    @Override
    public final CoroutineDispatcher get() {
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // Throws NullPointerException if the dispatcher is null, so callers never receive null.
        Preconditions.checkNotNullFromProvides(dispatcher);
        return dispatcher;
    }
}
