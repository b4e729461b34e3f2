/*
 * Dagger factory that assembles a BestPriceDashboardViewModel from nine providers. The constructor
 * only stores the providers. Each get call pulls a fresh value from all of them and passes them to
 * the view model in the constructor's parameter order, starting with the enabled flag.
 */
package app.core;

import javax.inject.Provider;

public final class ServiceInjector implements Factory {

    public final Provider<Boolean> enabledProvider;
    public final Provider<BestPriceService> bestPriceProvider;
    public final Provider<TimeProvider> timeProvider;
    public final Provider<SessionRepository> sessionProvider;
    public final Provider<BestPriceTicketListPresenter.Factory> ticketListFactoryProvider;
    public final Provider<JourneyOptionsPresenter.Factory> journeyOptionsFactoryProvider;
    public final Provider<FareController.Factory> fareControllerFactoryProvider;
    public final Provider<PreferenceStore> preferencesProvider;
    public final Provider<ServiceProvider7> settingsProvider;

    public ServiceInjector(EnabledFlagFactory enabledProvider, Provider sessionProvider, Provider bestPriceProvider,
                           Provider timeProvider, ServiceProvider7Factory settingsProvider, Provider ticketListFactoryProvider,
                           Provider journeyOptionsFactoryProvider, Provider fareControllerFactoryProvider,
                           Provider preferencesProvider) {
        this.enabledProvider = enabledProvider;
        this.sessionProvider = sessionProvider;
        this.bestPriceProvider = bestPriceProvider;
        this.timeProvider = timeProvider;
        // The cast through a raw Provider only retypes the reference; generics are erased, so
        // nothing is checked at this point.
        this.settingsProvider = (Provider<ServiceProvider7>) (Provider) settingsProvider;
        this.ticketListFactoryProvider = ticketListFactoryProvider;
        this.journeyOptionsFactoryProvider = journeyOptionsFactoryProvider;
        this.fareControllerFactoryProvider = fareControllerFactoryProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public final Object get() {
        // The enabled flag is unboxed with booleanValue, so a provider that returns null throws a
        // NullPointerException here. Every other value is passed through as the provider returns
        // it.
        return new BestPriceDashboardViewModel(enabledProvider.get().booleanValue(),
                sessionProvider.get(), bestPriceProvider.get(), timeProvider.get(),
                settingsProvider.get(), ticketListFactoryProvider.get(),
                journeyOptionsFactoryProvider.get(), fareControllerFactoryProvider.get(),
                preferencesProvider.get());
    }
}
