/*
 * View model that only holds booking journey dependencies. All nine are final fields set in the
 * constructor, and it adds no behaviour beyond ViewModel. BookingJourneyViewModelProvider builds
 * it from a fresh provider value for each dependency, so its BookingCache is a new object whenever
 * that provider is BookingCacheFactory, whose get builds one per call.
 */
package app.core;

public final class BookingJourneyViewModel extends androidx.lifecycle.ViewModel {
    public final WalletSettings walletSettings;
    public final LoginManagerImpl loginManager;
    public final BookingCache bookingCache;
    public final TimeProvider timeProvider;
    public final kotlinx.coroutines.CoroutineDispatcher dispatcher;
    public final PriceCalculator priceCalculator;
    public final WalletUseCase walletUseCase;
    public final CheckoutUseCase checkoutUseCase;
    public final WalletSyncScheduler walletSyncScheduler;

    public BookingJourneyViewModel(WalletSettings walletSettings, LoginManagerImpl loginManager, BookingCache bookingCache, TimeProvider timeProvider, kotlinx.coroutines.CoroutineDispatcher dispatcher, PriceCalculator priceCalculator, WalletUseCase walletUseCase, CheckoutUseCase checkoutUseCase, WalletSyncScheduler walletSyncScheduler) {
        this.walletSettings = walletSettings;
        this.loginManager = loginManager;
        this.bookingCache = bookingCache;
        this.timeProvider = timeProvider;
        this.dispatcher = dispatcher;
        this.priceCalculator = priceCalculator;
        this.walletUseCase = walletUseCase;
        this.checkoutUseCase = checkoutUseCase;
        this.walletSyncScheduler = walletSyncScheduler;
    }
}
