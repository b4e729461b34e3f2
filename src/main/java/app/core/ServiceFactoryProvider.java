package app.core;

import javax.inject.Provider;

public final class ServiceFactoryProvider implements Provider
{
    public final Provider<CachedProvider<SensorApi>> dataStoreProvider;
    public final Provider<ItineraryDao> configProvider;
    public final Provider<TimeProvider> sessionProvider;
    
    public ServiceFactoryProvider(final Provider<CachedProvider<SensorApi>> dataStoreProvider, final Provider<ItineraryDao> configProvider, final Provider<TimeProvider> sessionProvider) {
        this.dataStoreProvider = dataStoreProvider;
        this.configProvider = configProvider;
        this.sessionProvider = sessionProvider;
    }
    
    @Override
    public final Object get() {
        return new BeaconUploadContributor(this.dataStoreProvider.get(), this.configProvider.get(), this.sessionProvider.get());
    }
}
