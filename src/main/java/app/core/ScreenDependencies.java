/*
 * Acts as a Dagger factory that builds a GeofenceServiceImpl from ten injected providers. get()
 * asks every provider for a value and passes the results to the GeofenceServiceImpl constructor,
 * so each call yields a new service instance. Whether the dependencies themselves are shared
 * depends on how each provider is bound. The position of each argument in that constructor call,
 * rather than the field names, is what links a provider to its role.
 */
package app.core;

import com.siemens.mobility.common.time.DeviceClock;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ScreenDependencies implements dagger.internal.Factory<GeofenceServiceImpl> {
    public final Provider<EventLogger> clockProvider;
    public final Provider<CachedProvider<TravelSession>> cacheProvider;
    public final Provider<TimeProvider> analyticsProvider;
    public final Provider<Analytics> deviceProvider;
    public final Provider<DeviceClock> networkProvider;
    public final Provider<GeofenceRepository> ticketRepositoryProvider;
    public final Provider<AppConfig> settingsProvider;
    public final Provider<CoroutineScopeHolder> sessionProvider;
    public final Provider<CoroutineDispatcher> userProvider;
    public final Provider<EventChannels> walletProvider;

    /**
     * Parameters arrive in the order sessionProvider, userProvider, cacheProvider,
     * ticketRepositoryProvider, settingsProvider, walletProvider, deviceProvider, clockProvider,
     * networkProvider, analyticsProvider. This is also the order in which get() reads them and
     * passes their values on.
     */
    public ScreenDependencies(Provider<CoroutineScopeHolder> sessionProvider, Provider<CoroutineDispatcher> userProvider, Provider<CachedProvider<TravelSession>> cacheProvider, Provider<GeofenceRepository> ticketRepositoryProvider, Provider<AppConfig> settingsProvider, Provider<EventChannels> walletProvider, Provider<Analytics> deviceProvider, Provider<EventLogger> clockProvider, Provider<DeviceClock> networkProvider, Provider<TimeProvider> analyticsProvider) {
        this.sessionProvider = sessionProvider;
        this.userProvider = userProvider;
        this.cacheProvider = cacheProvider;
        this.ticketRepositoryProvider = ticketRepositoryProvider;
        this.settingsProvider = settingsProvider;
        this.walletProvider = walletProvider;
        this.deviceProvider = deviceProvider;
        this.clockProvider = clockProvider;
        this.networkProvider = networkProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final GeofenceServiceImpl get() {
        // If any provider throws, construction stops before the service is created, and providers
        // later in the sequence are not queried.
        CoroutineScopeHolder sessionHandle = this.sessionProvider.get();
        CoroutineDispatcher userContext = this.userProvider.get();
        CachedProvider<TravelSession> cachedProvider = this.cacheProvider.get();
        GeofenceRepository geofenceRepository = this.ticketRepositoryProvider.get();
        AppConfig accountState = this.settingsProvider.get();
        EventChannels walletRepository = this.walletProvider.get();
        Analytics storage = this.deviceProvider.get();
        EventLogger eventLogger = this.clockProvider.get();
        DeviceClock deviceClock = this.networkProvider.get();
        TimeProvider timeProvider = this.analyticsProvider.get();
        // Each provided value is used exactly once, in the constructor's parameter order.
        return new GeofenceServiceImpl(sessionHandle, userContext, cachedProvider, geofenceRepository, accountState, walletRepository, storage, eventLogger, deviceClock, timeProvider);
    }
}
