/*
 * Injection provider that returns the kotlinx default coroutine dispatcher after a non-null check;
 * Holder keeps one shared instance.
 */
package app.core;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ClientProvider2 implements Provider {

    public static final class Holder {
        public static final ClientProvider2 INSTANCE = new ClientProvider2();
    }

    @Override
    public final Object get() {
        ImageHolder.INSTANCE.getClass();
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        Preconditions.checkNotNullFromProvides(dispatcher);
        return dispatcher;
    }
}
