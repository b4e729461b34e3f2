/*
 * Dagger factory for BookingCheckout. get draws all seven dependencies from their providers and
 * passes them to newInstance, which calls the constructor, so every get yields a new checkout
 * holding whatever instances the providers return at that time. create only wraps the providers in
 * a new factory.
 */
package app.core;

import javax.inject.Provider;

public final class BookingCheckoutProvider implements dagger.internal.Factory<BookingCheckout> {
    private final Provider<TicketSession> customerDataManagerProvider;
    private final Provider<CheckoutSettings> settingsProvider;
    private final Provider<android.content.Intent> intentProvider;
    private final Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider;
    private final Provider<Object> paymentApiProvider;
    private final Provider<LoginManagerImpl> loginManagerProvider;
    private final Provider<TenantConfig2> tenantConfigProvider;

    /**
     * The argument order must match newInstance and the BookingCheckout constructor. The
     * parameters are raw Providers, so a swapped pair compiles without complaint.
     */
    public BookingCheckoutProvider(Provider customerDataManagerProvider, Provider settingsProvider, Provider intentProvider, Provider dispatcherProvider, Provider paymentApiProvider, Provider loginManagerProvider, Provider tenantConfigProvider) {
        this.customerDataManagerProvider = customerDataManagerProvider;
        this.settingsProvider = settingsProvider;
        this.intentProvider = intentProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.paymentApiProvider = paymentApiProvider;
        this.loginManagerProvider = loginManagerProvider;
        this.tenantConfigProvider = tenantConfigProvider;
    }

    @Override
    public BookingCheckout get() {
        // Java evaluates the arguments left to right, so the providers are called in constructor
        // order, and any side effects they have occur in that order.
        return newInstance(customerDataManagerProvider.get(), settingsProvider.get(), intentProvider.get(), dispatcherProvider.get(), paymentApiProvider.get(), loginManagerProvider.get(), tenantConfigProvider.get());
    }

    public static BookingCheckoutProvider create(Provider customerDataManagerProvider, Provider settingsProvider, Provider intentProvider, Provider dispatcherProvider, Provider paymentApiProvider, Provider loginManagerProvider, Provider tenantConfigProvider) {
        return new BookingCheckoutProvider(customerDataManagerProvider, settingsProvider, intentProvider, dispatcherProvider, paymentApiProvider, loginManagerProvider, tenantConfigProvider);
    }

    public static BookingCheckout newInstance(TicketSession customerDataManager, CheckoutSettings settings, android.content.Intent intent, kotlinx.coroutines.CoroutineDispatcher dispatcher, Object paymentApi, LoginManagerImpl loginManager, TenantConfig2 tenantConfig) {
        return new BookingCheckout(customerDataManager, settings, intent, dispatcher, paymentApi, loginManager, tenantConfig);
    }
}
