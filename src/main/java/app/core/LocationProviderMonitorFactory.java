/*
 * Dagger factory that builds a LocationProviderMonitor from the location check and a time source.
 * On every call get pulls an instance from each provider, so the providers' scoping decides
 * whether the parts are shared.
 */
package app.core;

import javax.inject.Provider;

/**
 * Builds the monitor that reports a switched-off location service or provider.
 */
public final class LocationProviderMonitorFactory implements dagger.internal.Factory<LocationProviderMonitor> {
    private final Provider<LocationProviderCheck> locationManagerObserverProvider;
    private final Provider<TimeProvider> timeProviderProvider;

    public LocationProviderMonitorFactory(Provider locationManagerObserverProvider, Provider timeProviderProvider) {
        this.locationManagerObserverProvider = locationManagerObserverProvider;
        this.timeProviderProvider = timeProviderProvider;
    }

    @Override
    public LocationProviderMonitor get() {
        // Each get builds a new monitor, and none is kept here.
        return newInstance(locationManagerObserverProvider.get(), timeProviderProvider.get());
    }

    public static LocationProviderMonitorFactory create(Provider locationManagerObserverProvider, Provider timeProviderProvider) {
        return new LocationProviderMonitorFactory(locationManagerObserverProvider, timeProviderProvider);
    }

    /**
     * Static path that get uses, which also builds a monitor directly from parts already in hand.
     */
    public static LocationProviderMonitor newInstance(LocationProviderCheck locationManagerObserver, TimeProvider timeProvider) {
        return new LocationProviderMonitor(locationManagerObserver, timeProvider);
    }
}
