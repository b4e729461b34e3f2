/*
 * Builds a StateRepository from a StateStore and a Repository. Each get() call resolves both
 * providers and returns a new StateRepository.
 */
package app.core;

import javax.inject.Provider;

public final class RepositoryFactory3 implements Provider {
    public final InstanceProvider<StateStore> dataSourceProvider;
    public final InstanceProvider<Repository> repositoryProvider;

    public RepositoryFactory3(InstanceProvider<StateStore> dataSourceProvider, InstanceProvider<Repository> repositoryProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final Object get() {
        StateStore stateStore = this.dataSourceProvider.get();
        Repository repository = this.repositoryProvider.get();
        return new StateRepository(stateStore, repository);
    }
}
