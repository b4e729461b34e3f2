package app.core;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FieldDeviceRepositoryFactory implements Factory<FieldDeviceRepositoryImpl> {
    private final Provider<StationFieldDeviceDao> daoProvider;

    public FieldDeviceRepositoryFactory(Provider<StationFieldDeviceDao> daoProvider) {
        this.daoProvider = daoProvider;
    }

    @Override
    public FieldDeviceRepositoryImpl get() {
        return newInstance(daoProvider.get());
    }

    public static FieldDeviceRepositoryFactory create(Provider<StationFieldDeviceDao> daoProvider) {
        return new FieldDeviceRepositoryFactory(daoProvider);
    }

    public static FieldDeviceRepositoryImpl newInstance(StationFieldDeviceDao dao) {
        return new FieldDeviceRepositoryImpl(dao);
    }
}
