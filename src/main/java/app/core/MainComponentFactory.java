/*
 * Factory holding sixteen providers that builds a new TrackingService on every get call. Each
 * provider is queried afresh per call, in field order, and the results are passed positionally to
 * the service's constructor, so every call yields a distinct service built from whatever instances
 * the providers return.
 */
package app.core;

import javax.inject.Provider;

public final class MainComponentFactory implements Provider {
    public final Provider<CoroutineScopeHolder> observerProvider;
    public final Provider<GmsActivityService> storageProvider;
    public final Provider<TimeProviderHolder> settingsProvider;
    public final Provider<TripRepository2> idProvider;
    public final Provider<Analytics> tokenProvider;
    public final Provider<TimeSource> timeSourceProvider;
    public final Provider<TransactionRepository> cacheProvider;
    public final Provider<PedometerService> pedometerServiceProvider;
    public final Provider<TimeSourceHolder> helperProvider;
    public final Provider<PedometerRepository> contextProvider;
    public final Provider<ValueSink<BeaconEvent>> marshallerProvider;
    public final Provider<ItineraryDao> walletProvider;
    public final Provider<ValueSink<IBeaconEvent>> flowProvider;
    public final Provider<EntryDao2> clientProvider;
    public final Provider<EventLogger> dispatcherProvider;
    public final Provider<EventChannels> productProvider;

    /**
     * The raw providers are stored by position; the nth argument must supply the type of the nth
     * field, because a mismatch compiles but fails with ClassCastException when get passes the
     * value on.
     */
    public MainComponentFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10, Provider provider11, Provider provider12, Provider provider13, Provider provider14, Provider provider15, Provider provider16) {
        this.observerProvider = provider;
        this.storageProvider = provider2;
        this.settingsProvider = provider3;
        this.idProvider = provider4;
        this.tokenProvider = provider5;
        this.timeSourceProvider = provider6;
        this.cacheProvider = provider7;
        this.pedometerServiceProvider = provider8;
        this.helperProvider = provider9;
        this.contextProvider = provider10;
        this.marshallerProvider = provider11;
        this.walletProvider = provider12;
        this.flowProvider = provider13;
        this.clientProvider = provider14;
        this.dispatcherProvider = provider15;
        this.productProvider = provider16;
    }

    @Override
    public final Object get() {
        // Providers are resolved left to right in the order of TrackingService's parameters, so
        // any side effects of their get calls happen in this order.
        return new TrackingService(this.observerProvider.get(), this.storageProvider.get(), this.settingsProvider.get(), this.idProvider.get(), this.tokenProvider.get(), this.timeSourceProvider.get(), this.cacheProvider.get(), this.pedometerServiceProvider.get(), this.helperProvider.get(), this.contextProvider.get(), this.marshallerProvider.get(), this.walletProvider.get(), this.flowProvider.get(), this.clientProvider.get(), this.dispatcherProvider.get(), this.productProvider.get());
    }
}
