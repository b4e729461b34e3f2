/*
 * Dependency provider that builds a LogUploadServiceImpl from ten injected providers. Each get()
 * call pulls one value from every provider and constructs a new service from them. The field names
 * do not describe what the fields supply; the declared generic types show the real dependency
 * types.
 */
package app.core;

import javax.inject.Provider;
import kotlin.coroutines.CoroutineContext;

public final class WalletModuleFactory implements Provider {
    public final Provider<CoroutineScopeHolder> settingsProvider;
    public final Provider<CachedProvider<SensorLogApi>> ticketCacheProvider;
    public final Provider<DataSource5> apiProvider;
    public final Provider<LoggingRepository> sessionProvider;
    public final Provider<LabelProvider2> paymentProvider;
    public final Provider<ValueSink<LogEntry>> stateProvider;
    public final Provider<CoroutineContext> cryptoProvider;
    public final Provider<AppConfig> storageProvider;
    public final Provider<UploadInhibitor> clockProvider;
    public final Provider<EventLogger> configProvider;

    @Override
    public final Object get() {
        CoroutineScopeHolder coroutineScopeHolder = this.settingsProvider.get();
        CachedProvider<SensorLogApi> cachedProvider = this.ticketCacheProvider.get();
        DataSource5 dataSource5 = this.apiProvider.get();
        LoggingRepository sessionSource = this.sessionProvider.get();
        LabelProvider2 labelProvider2 = this.paymentProvider.get();
        ValueSink<LogEntry> valueSink = this.stateProvider.get();
        CoroutineContext coroutineContext = this.cryptoProvider.get();
        AppConfig appConfig = this.storageProvider.get();
        UploadInhibitor uploadInhibitor = this.clockProvider.get();
        EventLogger eventLogger = this.configProvider.get();
        // Argument order must match LogUploadServiceImpl's constructor parameters one for one.
        return new LogUploadServiceImpl(coroutineScopeHolder, cachedProvider, dataSource5, sessionSource, labelProvider2, valueSink, coroutineContext, appConfig, uploadInhibitor, eventLogger);
    }

    /**
     * The parameters are raw Providers, so a provider of the wrong type is not caught here. It
     * fails with ClassCastException only when get() assigns its value.
     */
    public WalletModuleFactory(Provider settingsProvider, Provider ticketCacheProvider, Provider apiProvider, Provider sessionProvider, Provider paymentProvider, Provider stateProvider, Provider cryptoProvider, Provider storageProvider, Provider clockProvider, Provider configProvider) {
        this.settingsProvider = settingsProvider;
        this.ticketCacheProvider = ticketCacheProvider;
        this.apiProvider = apiProvider;
        this.sessionProvider = sessionProvider;
        this.paymentProvider = paymentProvider;
        this.stateProvider = stateProvider;
        this.cryptoProvider = cryptoProvider;
        this.storageProvider = storageProvider;
        this.clockProvider = clockProvider;
        this.configProvider = configProvider;
    }
}
