/*
 * Dagger factory that builds a new BeaconUploadContributor on each get call. It pulls one value
 * from each of its three providers in constructor order, so each call sees whatever those
 * providers return at that moment, whether new or shared.
 */
package app.core;

import javax.inject.Provider;

public final class ServiceFactoryProvider implements dagger.internal.Factory<BeaconUploadContributor>
{
    public final Provider<CachedProvider<SensorApi>> dataStoreProvider;
    public final Provider<ItineraryDao> configProvider;
    public final Provider<TimeProvider> sessionProvider;
    
    public ServiceFactoryProvider(Provider<CachedProvider<SensorApi>> dataStoreProvider, Provider<ItineraryDao> configProvider, Provider<TimeProvider> sessionProvider) {
        this.dataStoreProvider = dataStoreProvider;
        this.configProvider = configProvider;
        this.sessionProvider = sessionProvider;
    }
    
    @Override
    public final BeaconUploadContributor get() {
        return new BeaconUploadContributor(this.dataStoreProvider.get(), this.configProvider.get(), this.sessionProvider.get());
    }
}
