/*
 * Dagger factory that wraps a FieldDeviceDao in a new FieldDeviceRepositoryImpl. Each get takes a
 * DAO from the provider and builds a fresh repository, so the factory keeps no instance between
 * calls.
 */
package app.core;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FieldDeviceRepositoryFactory implements Factory<FieldDeviceRepositoryImpl> {
    private final Provider<FieldDeviceDao> daoProvider;

    public FieldDeviceRepositoryFactory(Provider<FieldDeviceDao> daoProvider) {
        this.daoProvider = daoProvider;
    }

    @Override
    public FieldDeviceRepositoryImpl get() {
        return newInstance(daoProvider.get());
    }

    public static FieldDeviceRepositoryFactory create(Provider<FieldDeviceDao> daoProvider) {
        return new FieldDeviceRepositoryFactory(daoProvider);
    }

    public static FieldDeviceRepositoryImpl newInstance(FieldDeviceDao dao) {
        return new FieldDeviceRepositoryImpl(dao);
    }
}
