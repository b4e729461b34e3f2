/*
 * Dagger factory for CheckoutUseCase. create() wraps four providers without calling them. get()
 * resolves all four on every call and passes them to newInstance, which builds a new use case each
 * time. newInstance can also be called directly with ready values.
 */
package app.core;

import javax.inject.Provider;

public final class CheckoutUseCaseProvider implements dagger.internal.Factory<CheckoutUseCase> {
    private final Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider;
    private final Provider<WalletSettings> walletSettingsProvider;
    private final Provider<ProductSettings> productSettingsProvider;
    private final Provider<BookingCache> bookingCacheProvider;

    /**
     * The raw Provider parameters are stored into typed fields without a check, so a provider of
     * the wrong type fails with a ClassCastException inside get(), not here.
     */
    public CheckoutUseCaseProvider(Provider dispatcherProvider, Provider walletSettingsProvider, Provider productSettingsProvider, Provider bookingCacheProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.walletSettingsProvider = walletSettingsProvider;
        this.productSettingsProvider = productSettingsProvider;
        this.bookingCacheProvider = bookingCacheProvider;
    }

    @Override
    public CheckoutUseCase get() {
        // Providers are resolved left to right in constructor order: dispatcher, wallet settings,
        // product settings, then booking cache.
        return newInstance(dispatcherProvider.get(), walletSettingsProvider.get(), productSettingsProvider.get(), bookingCacheProvider.get());
    }

    public static CheckoutUseCaseProvider create(Provider dispatcherProvider, Provider walletSettingsProvider, Provider productSettingsProvider, Provider bookingCacheProvider) {
        return new CheckoutUseCaseProvider(dispatcherProvider, walletSettingsProvider, productSettingsProvider, bookingCacheProvider);
    }

    public static CheckoutUseCase newInstance(kotlinx.coroutines.CoroutineDispatcher dispatcher, WalletSettings walletSettings, ProductSettings productSettings, BookingCache bookingCache) {
        return new CheckoutUseCase(dispatcher, walletSettings, productSettings, bookingCache);
    }
}
