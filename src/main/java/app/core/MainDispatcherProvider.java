package app.core;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MainDispatcherProvider implements Provider<CoroutineDispatcher> {

    public static final class Holder {
        public static final MainDispatcherProvider INSTANCE = new MainDispatcherProvider();
    }

    public static MainDispatcherProvider create() {
        return Holder.INSTANCE;
    }

    /**
     * Supplies the shared Main coroutine dispatcher, checked non-null before it is returned.
     */
    @Override
    public final CoroutineDispatcher get() {
        CoroutineDispatcher dispatcher = Dispatchers.getMain();
        Preconditions.checkNotNullFromProvides(dispatcher);
        return dispatcher;
    }
}
