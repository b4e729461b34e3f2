/*
 * Dagger factory that asks its repository provider for a TransactionRepository on each get and
 * returns a new GeoPositionDao2 wrapping it, so nothing is cached here.
 */
package app.core;

import javax.inject.Provider;

public final class TransactionServiceFactory implements dagger.internal.Factory {
    public final Provider<TransactionRepository> repositoryProvider;

    public TransactionServiceFactory(Provider<TransactionRepository> provider) {
        this.repositoryProvider = provider;
    }

    @Override
    public final Object get() {
        TransactionRepository repository = this.repositoryProvider.get();
        return new GeoPositionDao2(repository);
    }
}
