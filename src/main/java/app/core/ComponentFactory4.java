/*
 * Builds a ReadinessComponent from thirteen injected dependencies. Each dependency comes from its
 * own InstanceProvider, which the constructor stores in a final field. get() resolves every
 * provider in turn and passes the thirteen results positionally to the ReadinessComponent
 * constructor, returning a new component on each call. Whether those dependencies are shared
 * between components depends on the InstanceProvider implementations, not on this class. The only
 * state is the set of providers, fixed at construction.
 */
package app.core;

import android.content.SharedPreferences;
import kotlin.coroutines.CoroutineContext;
import kotlinx.serialization.json.Json;
import javax.inject.Provider;

public final class ComponentFactory4 implements Provider {
    /**
     * Each field holds the provider its type argument shows, whatever its name suggests:
     * appConfigProvider supplies the TimeProvider, clockProvider the EventLogger, timeProvider the
     * ServiceCache, and so on. The constructor assignments give the pairing.
     */
    public final InstanceProvider<TimeProvider> appConfigProvider;
    public final InstanceProvider<EventLogger> clockProvider;
    public final InstanceProvider<CoroutineContext> dispatcherProvider;
    public final InstanceProvider<AppConfig> eventLoggerProvider;
    public final InstanceProvider<ExceptionUtil> featureFlagsProvider;
    public final InstanceProvider<Json> httpClientProvider;
    public final InstanceProvider<ServiceFactory> jwtUtilProvider;
    public final InstanceProvider<SharedPreferences> preferencesProvider;
    public final InstanceProvider<TicketFactory> productValidationProvider;
    public final InstanceProvider<CachedProvider<ServiceStore>> remoteDataSourceProvider;
    public final InstanceProvider<ServiceCache> timeProvider;
    public final InstanceProvider<ServicePolicy> stitchCoreClientProvider;
    public final InstanceProvider<TariffSelectionRepository> translationsRepositoryProvider;

    public ComponentFactory4(InstanceProvider<TimeProvider> timeProviderSource, InstanceProvider<TariffSelectionRepository> tariffSelectionRepositorySource, InstanceProvider<CachedProvider<ServiceStore>> serviceStoreSource, InstanceProvider<ServiceCache> serviceCacheSource, InstanceProvider<ServicePolicy> servicePolicySource, InstanceProvider<ServiceFactory> serviceFactorySource, InstanceProvider<TicketFactory> ticketFactorySource, InstanceProvider<AppConfig> accountStateSource, InstanceProvider<Json> jsonSource, InstanceProvider<EventLogger> eventLoggerSource, InstanceProvider<CoroutineContext> coroutineContextSource, InstanceProvider<ExceptionUtil> exceptionUtilSource, InstanceProvider<SharedPreferences> preferencesSource) {
        // Each parameter is stored under a differently named field, so read this block as the map
        // from parameter to field, e.g. timeProviderSource becomes appConfigProvider and
        // accountStateSource becomes eventLoggerProvider.
        this.appConfigProvider = timeProviderSource;
        this.translationsRepositoryProvider = tariffSelectionRepositorySource;
        this.remoteDataSourceProvider = serviceStoreSource;
        this.timeProvider = serviceCacheSource;
        this.stitchCoreClientProvider = servicePolicySource;
        this.jwtUtilProvider = serviceFactorySource;
        this.productValidationProvider = ticketFactorySource;
        this.eventLoggerProvider = accountStateSource;
        this.httpClientProvider = jsonSource;
        this.clockProvider = eventLoggerSource;
        this.dispatcherProvider = coroutineContextSource;
        this.featureFlagsProvider = exceptionUtilSource;
        this.preferencesProvider = preferencesSource;
    }

    @Override
    public final Object get() {
        // Providers are resolved in the same order as the ReadinessComponent constructor's
        // parameters.
        TimeProvider timeProvider = this.appConfigProvider.get();
        TariffSelectionRepository tariffSelectionRepository = this.translationsRepositoryProvider.get();
        CachedProvider<ServiceStore> cachedProvider = this.remoteDataSourceProvider.get();
        ServiceCache serviceCache = this.timeProvider.get();
        ServicePolicy servicePolicy = this.stitchCoreClientProvider.get();
        ServiceFactory serviceFactory = this.jwtUtilProvider.get();
        TicketFactory ticketFactory = this.productValidationProvider.get();
        AppConfig accountState = this.eventLoggerProvider.get();
        Json json = this.httpClientProvider.get();
        EventLogger eventLogger = this.clockProvider.get();
        CoroutineContext coroutineContext = this.dispatcherProvider.get();
        ExceptionUtil exceptionUtil = this.featureFlagsProvider.get();
        SharedPreferences sharedPreferences = this.preferencesProvider.get();
        // Arguments are positional and must stay in this order; the AppConfig local is named
        // accountState but goes into the eighth slot.
        return new ReadinessComponent(timeProvider, tariffSelectionRepository, cachedProvider, serviceCache, servicePolicy, serviceFactory, ticketFactory, accountState, json, eventLogger, coroutineContext, exceptionUtil, sharedPreferences);
    }
}
