package app.core;

import java.time.ZoneId;

public final class ServiceProviders3 {
    public final cj7<DispatcherProvider> dispatcherProvider;
    public final cj7<TimeProvider> timeProvider;
    public final cj7<TimeFormatter> timeFormatterProvider;
    public final cj7<ZoneId> zoneIdProvider;

    /**
     * Stores the providers themselves, so nothing is resolved when this object is built.
     */
    public ServiceProviders3(cj7 dispatcherProvider, TimeProviderFactory timeProvider, cj7 timeFormatterProvider,
            cj7 zoneIdProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.timeProvider = timeProvider;
        this.timeFormatterProvider = timeFormatterProvider;
        this.zoneIdProvider = zoneIdProvider;
    }
}
