/*
 * Builds NearbyStopsFinder for the dependency graph. It keeps one Provider per constructor
 * argument. Each get() asks every provider for a value and passes the eight results, in a fixed
 * order, to newInstance, which calls the constructor. create only stores the providers, so nothing
 * is resolved until get() runs. newInstance can also be called directly when the arguments are
 * already at hand.
 */
package app.core;

import android.content.Context;
import javax.inject.Provider;
import kotlin.coroutines.CoroutineContext;

/**
 * Builds the finder of stop areas near the current location.
 */
public final class NearbyStopsFinderFactory implements dagger.internal.Factory<NearbyStopsFinder> {
    /**
     * Supplies the first constructor argument, of type Analytics, whatever the field's name
     * suggests.
     */
    private final Provider<Analytics> locationServiceProvider;
    private final Provider<Context> contextProvider;
    private final Provider<ProductRepository2> stopAreaRepositoryProvider;
    private final Provider<EventLogger> eventLoggerProvider;
    private final Provider<AppConfig> configProvider;
    private final Provider<TimeProvider> timeProviderProvider;
    private final Provider<SdkConfiguration> sdkConfigurationProvider;
    private final Provider<CoroutineContext> computeContextProvider;

    /**
     * Each provider must yield the type its field declares. The raw parameters are stored
     * unchecked, so a mismatch shows up only as a ClassCastException when get() runs.
     */
    public NearbyStopsFinderFactory(Provider locationServiceProvider, Provider contextProvider, Provider stopAreaRepositoryProvider, Provider eventLoggerProvider, Provider configProvider, Provider timeProviderProvider, Provider sdkConfigurationProvider, Provider computeContextProvider) {
        this.locationServiceProvider = locationServiceProvider;
        this.contextProvider = contextProvider;
        this.stopAreaRepositoryProvider = stopAreaRepositoryProvider;
        this.eventLoggerProvider = eventLoggerProvider;
        this.configProvider = configProvider;
        this.timeProviderProvider = timeProviderProvider;
        this.sdkConfigurationProvider = sdkConfigurationProvider;
        this.computeContextProvider = computeContextProvider;
    }

    @Override
    public NearbyStopsFinder get() {
        // Every provider is asked once per call, in field order. Whether values are fresh or
        // shared is therefore decided by the providers, not by this factory.
        return newInstance(locationServiceProvider.get(), contextProvider.get(), stopAreaRepositoryProvider.get(), eventLoggerProvider.get(), configProvider.get(), timeProviderProvider.get(), sdkConfigurationProvider.get(), computeContextProvider.get());
    }

    public static NearbyStopsFinderFactory create(Provider locationServiceProvider, Provider contextProvider, Provider stopAreaRepositoryProvider, Provider eventLoggerProvider, Provider configProvider, Provider timeProviderProvider, Provider sdkConfigurationProvider, Provider computeContextProvider) {
        return new NearbyStopsFinderFactory(locationServiceProvider, contextProvider, stopAreaRepositoryProvider, eventLoggerProvider, configProvider, timeProviderProvider, sdkConfigurationProvider, computeContextProvider);
    }

    /**
     * Argument order must match the NearbyStopsFinder constructor.
     */
    public static NearbyStopsFinder newInstance(Analytics locationService, Context context, ProductRepository2 stopAreaRepository, EventLogger eventLogger, AppConfig config, TimeProvider timeProvider, SdkConfiguration sdkConfiguration, CoroutineContext computeContext) {
        return new NearbyStopsFinder(locationService, context, stopAreaRepository, eventLogger, config, timeProvider, sdkConfiguration, computeContext);
    }
}
