/*
 * Dagger factory that builds LogoutCleanUpUseCaseImpl from a Context and a StorageRepository, each
 * taken from its own Provider.
 */
package de.rendavia.mticket.session;

import android.content.Context;

import de.rendavia.mticket.peer.storage.StorageRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class LogoutCleanUpUseCaseImpl_Factory implements Factory<LogoutCleanUpUseCaseImpl> {
    private final Provider<Context> contextProvider;

    private final Provider<StorageRepository> storageRepositoryProvider;

    public LogoutCleanUpUseCaseImpl_Factory(Provider<Context> contextProvider,
            Provider<StorageRepository> storageRepositoryProvider) {
        this.contextProvider = contextProvider;
        this.storageRepositoryProvider = storageRepositoryProvider;
    }

    /**
     * Calls both providers on every get and returns a new instance each time. Nothing is cached in
     * this factory.
     */
    @Override public LogoutCleanUpUseCaseImpl get() {
        return newInstance(contextProvider.get(), storageRepositoryProvider.get());
    }

    /**
     * Only wraps the providers. Nothing is resolved until get is called.
     */
    public static LogoutCleanUpUseCaseImpl_Factory create(
            Provider<Context> contextProvider,
            Provider<StorageRepository> storageRepositoryProvider) {
        return new LogoutCleanUpUseCaseImpl_Factory(contextProvider, storageRepositoryProvider);
    }

    /**
     * Builds the implementation directly from dependencies that have already been resolved,
     * without going through the providers.
     */
    public static LogoutCleanUpUseCaseImpl newInstance(Context context,
            StorageRepository storageRepository) {
        return new LogoutCleanUpUseCaseImpl(context, storageRepository);
    }
}
