package app.core;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Preconditions;

public final class ApplicationInfoProvider implements Factory {

    public static ApplicationInfoProvider getInstance() {
        return ApplicationInfoProvider.SingletonHolder.instance;
    }

    @Override
    public final Object get() {
        // Provides Dispatchers.dispatcher. checkNonNullProvides is applied to it before it is
        // returned.
        DispatcherModule.INSTANCE.getClass();
        CoroutineDispatcher dispatcher = Dispatchers.dispatcher;
        Preconditions.checkNotNullFromProvides(dispatcher);
        return dispatcher;
    }

    public static final class SingletonHolder {
        public static final ApplicationInfoProvider instance = new ApplicationInfoProvider();
    }
}
