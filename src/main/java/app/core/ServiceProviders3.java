/*
 * Holds four injection providers, for DispatcherProvider, TimeProvider, TimeFormatter and ZoneId,
 * as final fields. Callers obtain each dependency on demand through the provider's get().
 */
package app.core;

import java.time.ZoneId;
import javax.inject.Provider;

public final class ServiceProviders3 {
    public final Provider<DispatcherProvider> dispatcherProvider;
    public final Provider<TimeProvider> timeProvider;
    public final Provider<TimeFormatter> timeFormatterProvider;
    public final Provider<ZoneId> zoneIdProvider;

    public ServiceProviders3(Provider dispatcherProvider, TimeProviderFactory timeProvider, Provider timeFormatterProvider,
            Provider zoneIdProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.timeProvider = timeProvider;
        this.timeFormatterProvider = timeFormatterProvider;
        this.zoneIdProvider = zoneIdProvider;
    }
}
