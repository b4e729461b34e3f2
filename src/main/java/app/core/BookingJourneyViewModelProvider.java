/*
 * Dagger factory for BookingJourneyViewModel. get draws all nine dependencies from their providers
 * on each call and builds the view model through newInstance, so every get returns a separate
 * instance. create wraps the providers in a new factory, and newInstance builds the view model
 * from values the caller already holds, with parameters in the constructor's order.
 */
package app.core;

import javax.inject.Provider;

public final class BookingJourneyViewModelProvider implements dagger.internal.Factory<BookingJourneyViewModel> {
    private final Provider<WalletSettings> walletSettingsProvider;
    private final Provider<LoginManagerImpl> loginManagerProvider;
    private final Provider<BookingCache> bookingCacheProvider;
    private final Provider<TimeProvider> timeProviderProvider;
    private final Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider;
    private final Provider<PriceCalculator> priceCalculatorProvider;
    private final Provider<WalletUseCase> walletUseCaseProvider;
    private final Provider<CheckoutUseCase> checkoutUseCaseProvider;
    private final Provider<WalletSyncScheduler> walletSyncSchedulerProvider;

    /**
     * The parameters are raw Providers, so nothing at compile time ties each one to its field. Two
     * swapped providers compile, and the mistake shows only when get passes a value of the wrong
     * type to newInstance.
     */
    public BookingJourneyViewModelProvider(Provider walletSettingsProvider, Provider loginManagerProvider, Provider bookingCacheProvider, Provider timeProviderProvider, Provider dispatcherProvider, Provider priceCalculatorProvider, Provider walletUseCaseProvider, Provider checkoutUseCaseProvider, Provider walletSyncSchedulerProvider) {
        this.walletSettingsProvider = walletSettingsProvider;
        this.loginManagerProvider = loginManagerProvider;
        this.bookingCacheProvider = bookingCacheProvider;
        this.timeProviderProvider = timeProviderProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.priceCalculatorProvider = priceCalculatorProvider;
        this.walletUseCaseProvider = walletUseCaseProvider;
        this.checkoutUseCaseProvider = checkoutUseCaseProvider;
        this.walletSyncSchedulerProvider = walletSyncSchedulerProvider;
    }

    @Override
    public BookingJourneyViewModel get() {
        // Nothing is cached here. A provider that builds new objects, as BookingCacheFactory does,
        // gives each view model its own instance.
        return newInstance(walletSettingsProvider.get(), loginManagerProvider.get(), bookingCacheProvider.get(), timeProviderProvider.get(), dispatcherProvider.get(), priceCalculatorProvider.get(), walletUseCaseProvider.get(), checkoutUseCaseProvider.get(), walletSyncSchedulerProvider.get());
    }

    public static BookingJourneyViewModelProvider create(Provider walletSettingsProvider, Provider loginManagerProvider, Provider bookingCacheProvider, Provider timeProviderProvider, Provider dispatcherProvider, Provider priceCalculatorProvider, Provider walletUseCaseProvider, Provider checkoutUseCaseProvider, Provider walletSyncSchedulerProvider) {
        return new BookingJourneyViewModelProvider(walletSettingsProvider, loginManagerProvider, bookingCacheProvider, timeProviderProvider, dispatcherProvider, priceCalculatorProvider, walletUseCaseProvider, checkoutUseCaseProvider, walletSyncSchedulerProvider);
    }

    /**
     * Adds no checks, so the view model stores whatever it receives, nulls included.
     */
    public static BookingJourneyViewModel newInstance(WalletSettings walletSettings, LoginManagerImpl loginManager, BookingCache bookingCache, TimeProvider timeProvider, kotlinx.coroutines.CoroutineDispatcher dispatcher, PriceCalculator priceCalculator, WalletUseCase walletUseCase, CheckoutUseCase checkoutUseCase, WalletSyncScheduler walletSyncScheduler) {
        return new BookingJourneyViewModel(walletSettings, loginManager, bookingCache, timeProvider, dispatcher, priceCalculator, walletUseCase, checkoutUseCase, walletSyncScheduler);
    }
}
