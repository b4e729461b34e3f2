package app.core;

import kotlinx.coroutines.CoroutineDispatcher;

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
        WalletObjectsImpl.checkNonNullProvides(dispatcher);
        return dispatcher;
    }

    public static final class SingletonHolder {
        public static final ApplicationInfoProvider instance = new ApplicationInfoProvider();
    }
}
