/*
 * Dagger factory for GeoPositionUploadContributor. Each get call pulls a value from each of the
 * three providers and constructs a new contributor, so whether those dependencies are shared
 * depends on how the providers are scoped.
 */
package app.core;

import javax.inject.Provider;

public final class TicketPublisher implements dagger.internal.Factory<GeoPositionUploadContributor> {
    public final Provider<CachedProvider<SensorApi>> prefsProvider;
    public final Provider<TransactionRepository> apiProvider;
    public final Provider<PreferencesStore2> prefsProvider2;

    public TicketPublisher(Provider<CachedProvider<SensorApi>> provider, Provider<TransactionRepository> provider2, Provider<PreferencesStore2> provider3) {
        this.prefsProvider = provider;
        this.apiProvider = provider2;
        this.prefsProvider2 = provider3;
    }

    @Override
    public final GeoPositionUploadContributor get() {
        // The cached SensorApi provider, the transaction repository and the preferences store are
        // passed to the constructor in that order.
        CachedProvider<SensorApi> cachedProvider = this.prefsProvider.get();
        return new GeoPositionUploadContributor(cachedProvider, this.apiProvider.get(), this.prefsProvider2.get());
    }
}
