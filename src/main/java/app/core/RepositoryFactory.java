/*
 * Provider that builds a new BasicAuthHeaderProvider on each get(), from the HtaccessRepository
 * the wrapped provider supplies.
 */
package app.core;

import javax.inject.Provider;

public final class RepositoryFactory implements Provider {
    private Provider<HtaccessRepository> repositoryProvider;

    public RepositoryFactory(Provider<HtaccessRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final Object get() {
        return new BasicAuthHeaderProvider(this.repositoryProvider.get());
    }
}
