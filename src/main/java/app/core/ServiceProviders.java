/*
 * Holds four injected providers as public fields; the constructor assigns its concrete or raw
 * arguments to the typed provider fields.
 */
package app.core;

import javax.inject.Provider;

public final class ServiceProviders
{
    public ServiceProviders(final SingletonProvider3 timetableProvider, final ClockSource locationProvider, final ApiClientFactory2 preferenceProvider, final Provider provider) {
        // The cast through raw Provider compiles past the generic mismatch, so the element type is
        // checked only when a get result is used.
        this.timetableProvider = (Provider<ServiceProvider7>) (Provider) timetableProvider;
        this.locationProvider = locationProvider;
        this.preferenceProvider = preferenceProvider;
        this.workerProvider = provider;
    }

    public final Provider<Boolean> locationProvider;
    public final Provider<ServiceProvider7> timetableProvider;
    public final Provider<Resolver> preferenceProvider;
    public final Provider<BestPriceService> workerProvider;
}
