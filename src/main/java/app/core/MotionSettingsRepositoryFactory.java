/*
 * Dagger factory whose get resolves the pedometer data store, the time provider and the I/O
 * coroutine context. newInstance then builds the repository from them.
 */
package app.core;

import androidx.datastore.core.DataStore;
import javax.inject.Provider;
import kotlin.coroutines.CoroutineContext;

/**
 * Builds the repository of the pedometer state over its data store.
 */
public final class MotionSettingsRepositoryFactory implements dagger.internal.Factory<PedometerStateRepository> {
    private final Provider<DataStore<PedometerStateProto>> dataStoreProvider;
    private final Provider<TimeProvider> timeProviderProvider;
    private final Provider<CoroutineContext> ioContextProvider;

    public MotionSettingsRepositoryFactory(Provider dataStoreProvider, Provider timeProviderProvider, Provider ioContextProvider) {
        this.dataStoreProvider = dataStoreProvider;
        this.timeProviderProvider = timeProviderProvider;
        this.ioContextProvider = ioContextProvider;
    }

    @Override
    public PedometerStateRepository get() {
        // All three providers are asked on every get, so without a scoped binding each call yields
        // a new repository.
        return newInstance(dataStoreProvider.get(), timeProviderProvider.get(), ioContextProvider.get());
    }

    public static MotionSettingsRepositoryFactory create(Provider dataStoreProvider, Provider timeProviderProvider, Provider ioContextProvider) {
        // create only stores the providers; nothing is resolved until get.
        return new MotionSettingsRepositoryFactory(dataStoreProvider, timeProviderProvider, ioContextProvider);
    }

    public static PedometerStateRepository newInstance(DataStore<PedometerStateProto> dataStore, TimeProvider timeProvider, CoroutineContext ioContext) {
        // The store reaches the repository wrapped in a DataStoreSource, which is created here on
        // each call, not as the raw DataStore.
        return new PedometerStateRepository(new DataStoreSource<>(dataStore), timeProvider, ioContext);
    }
}
