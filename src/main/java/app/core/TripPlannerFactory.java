/*
 * Builds a new BestPriceServiceImpl on each get() call. All nine injected providers are resolved
 * at that moment, in field order, and their results are passed to the constructor in the same
 * order. Each field's generic type, not its name, shows what it supplies; for example clock yields
 * a TariffSelectionFactory and settings a TimeProvider.
 */
package app.core;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class TripPlannerFactory implements Provider {

    public final Provider<CoroutineScopeHolder> planner;
    public final Provider<CachedProvider<TravelPermissionApi>> cache;
    public final Provider<BestPriceTicketRepository> network;
    public final Provider<RuntimeConfig> storage;
    public final Provider<TariffSelectionFactory> clock;
    public final Provider<TimeProvider> settings;
    public final Provider<EventLogger> formatter;
    public final Provider<CoroutineDispatcher> locale;
    public final Provider<ExceptionUtil> analytics;

    /**
     * Parameters are raw providers, so a wrongly typed binding only fails when get() uses its
     * result.
     */
    public TripPlannerFactory(Provider planner, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9) {
        this.planner = planner;
        this.cache = provider2;
        this.network = provider3;
        this.storage = provider4;
        this.clock = provider5;
        this.settings = provider6;
        this.formatter = provider7;
        this.locale = provider8;
        this.analytics = provider9;
    }

    @Override
    public final Object get() {
        CoroutineScopeHolder coroutineScopeHolder = planner.get();
        CachedProvider<TravelPermissionApi> cachedProvider = cache.get();
        BestPriceTicketRepository ticketRepository = network.get();
        RuntimeConfig dataSource = storage.get();
        TariffSelectionFactory clock = this.clock.get();
        TimeProvider timeProvider = settings.get();
        EventLogger eventLogger = formatter.get();
        CoroutineDispatcher dispatcherSource = locale.get();
        // Nothing is cached here, so each call receives whatever instances the providers return at
        // that moment.
        return new BestPriceServiceImpl(coroutineScopeHolder, cachedProvider, ticketRepository, dataSource, clock, timeProvider, eventLogger, dispatcherSource, analytics.get());
    }

}
