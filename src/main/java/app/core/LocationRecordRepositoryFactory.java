/*
 * Dagger factory that wraps the action DAO from its provider in a CiCoActionLocalRepository and
 * exposes it as a LocalDataSource.
 */
package app.core;

import javax.inject.Provider;

/**
 * Builds the local repository of check-in/check-out actions over its DAO.
 */
public final class LocationRecordRepositoryFactory implements dagger.internal.Factory<LocalDataSource> {
    private final Provider<CiCoActionDao> daoProvider;

    public LocationRecordRepositoryFactory(Provider daoProvider) {
        this.daoProvider = daoProvider;
    }

    @Override
    public LocalDataSource get() {
        return newInstance(daoProvider.get());
    }

    public static LocationRecordRepositoryFactory create(Provider daoProvider) {
        return new LocationRecordRepositoryFactory(daoProvider);
    }

    public static LocalDataSource newInstance(CiCoActionDao dao) {
        // Each call creates a new repository around the given DAO, and nothing is cached.
        return new CiCoActionLocalRepository(dao);
    }
}
