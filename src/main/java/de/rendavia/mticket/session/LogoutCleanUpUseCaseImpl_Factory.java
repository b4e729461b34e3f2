package de.rendavia.mticket.session;

import android.content.Context;

import de.rendavia.mticket.peer.storage.StorageRepository;

import eos.T50;
import eos.Ya;

/**
 * Builds LogoutCleanUpUseCaseImpl from a context provider and a storage repository provider.
 */
public final class LogoutCleanUpUseCaseImpl_Factory implements Ya<LogoutCleanUpUseCaseImpl> {
    private final T50<Context> contextProvider;

    private final T50<StorageRepository> storageRepositoryProvider;

    public LogoutCleanUpUseCaseImpl_Factory(T50<Context> contextProvider,
            T50<StorageRepository> storageRepositoryProvider) {
        this.contextProvider = contextProvider;
        this.storageRepositoryProvider = storageRepositoryProvider;
    }

    @Override public LogoutCleanUpUseCaseImpl get() {
        // Each call reads both providers again and returns a new instance. Nothing is cached here.
        return newInstance(contextProvider.get(), storageRepositoryProvider.get());
    }

    public static LogoutCleanUpUseCaseImpl_Factory create(
            T50<Context> contextProvider,
            T50<StorageRepository> storageRepositoryProvider) {
        return new LogoutCleanUpUseCaseImpl_Factory(contextProvider, storageRepositoryProvider);
    }

    /**
     * Constructs directly for callers that already hold both dependencies.
     */
    public static LogoutCleanUpUseCaseImpl newInstance(Context context,
            StorageRepository storageRepository) {
        return new LogoutCleanUpUseCaseImpl(context, storageRepository);
    }
}
