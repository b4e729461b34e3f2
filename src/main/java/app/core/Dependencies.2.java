/*
 * Holds fourteen injected providers, each stored once in a public final field for later lookup.
 * Field names don't follow the argument order, so the constructor below is the only record of
 * which argument lands in which field.
 */
package app.core;

import com.braintreepayments.api.AnalyticsClient;
import javax.inject.Provider;
import kotlin.coroutines.CoroutineContext;

public final class Dependencies {
    public final Provider<AnalyticsClient> analyticsProvider;
    public final Provider<AuthEventService> apiProvider;
    public final Provider<Analytics> authProvider;
    public final Provider<TravelReadinessService> cacheProvider;
    public final Provider<DataSource> clockProvider;
    public final Provider<SchedulerBundle> configProvider;
    public final Provider<CoroutineContext> connectivityProvider;
    public final Provider<CheckOutStateContext> loggerProvider;
    public final Provider<BeOutDetector> mapProvider;
    public final Provider<TimeProvider> networkProvider;
    public final Provider<EventLogger> notifyProvider;
    public final Provider<RemoteCallHandler> prefsProvider;
    public final Provider<LocalStorage> storageProvider;
    public final Provider<AppConfig> timerProvider;

    /**
     * Mapping goes by position, e.g. the first argument fills configProvider, the third
     * apiProvider and the eleventh analyticsProvider; because several parameters are raw Provider,
     * swapping two of them at a call site still compiles and rewires the fields.
     */
    public Dependencies(ComponentFactory gsonApiFactory, Provider connectionManagerProvider, ServiceFactory analProv, DelegateProvider lastAccessProv, CheckOutStateProvider dicProv, Provider scopeProv, Provider IoDispatcherProv, DelegateProvider gitChangeProv, InstanceHolder etagProv, Provider confProv, Provider checkOutUseCaseProv, Provider geosContentProviderProv, Provider apiProv, Provider mainDispatcherProv) {
        // The double cast through raw Provider is unchecked, so the SchedulerBundle type argument
        // is not verified here, just as with the raw Provider parameters below.
        this.configProvider = (Provider<SchedulerBundle>) (Provider) gsonApiFactory;
        this.connectivityProvider = connectionManagerProvider;
        this.apiProvider = analProv;
        this.cacheProvider = lastAccessProv;
        this.loggerProvider = dicProv;
        this.prefsProvider = scopeProv;
        this.clockProvider = IoDispatcherProv;
        this.timerProvider = gitChangeProv;
        this.networkProvider = etagProv;
        this.storageProvider = confProv;
        this.analyticsProvider = checkOutUseCaseProv;
        this.mapProvider = geosContentProviderProv;
        this.authProvider = apiProv;
        this.notifyProvider = mainDispatcherProv;
    }
}
