/*
 * Asks each of six injected providers for one instance per get call and passes them to the
 * LoginViewModel2 constructor. The field names, the constructor parameter order and the view
 * model's argument order do not line up, so wiring has to be matched by type. Example:
 * cartProvider supplies the SharedPrefsWrapper, and accountProvider receives
 * authenticationProvider.
 */
package app.core;

import javax.inject.Provider;

/**
 * Creates {@link LoginViewModel2} instances from the injected providers.
 */
public final class ServiceFactory3 implements Provider {

    public final Provider<SharedPrefsWrapper> cartProvider;
    public final Provider<ResourceRepositoryWrapper> catalogProvider;
    public final Provider<TicketRepository4> accountProvider;
    public final Provider<ServiceLocator2> settingsProvider;
    public final Provider<MobileShopSession> deviceProvider;
    public final Provider<PaymentRepository> paymentProvider;

    public ServiceFactory3 (Provider<TicketRepository4> authenticationProvider, Provider<ResourceRepositoryWrapper> catalogProvider, Provider<PaymentRepository> paymentProvider, Provider<SharedPrefsWrapper> cartProvider, ServiceLocatorProvider settingsProvider, Provider<MobileShopSession> deviceProvider)
    {

        this.accountProvider = authenticationProvider;
        this.catalogProvider = catalogProvider;
        this.paymentProvider = paymentProvider;
        this.cartProvider = cartProvider;
        // ServiceLocatorProvider is cast through raw Provider to Provider<ServiceLocator2>. The
        // generic cast is unchecked, so a wrong element type would only fail at the
        // ServiceLocator2 cast in get.
        this.settingsProvider = (Provider<ServiceLocator2>) (Provider) settingsProvider;
        this.deviceProvider = deviceProvider;

    }

    /**
     * Creates a new view model on each call.
     */
    @Override
    public final Object get() {
        // Every provider is queried once, in this order, before the view model is built. Each cast
        // below must match what its provider actually returns.
        Object newInstance = this.accountProvider.get();
        Object newInstance2 = this.catalogProvider.get();
        Object newInstance3 = this.paymentProvider.get();
        Object newInstance4 = this.cartProvider.get();
        Object newInstance5 = this.settingsProvider.get();
        Object newInstance6 = this.deviceProvider.get();

        return new LoginViewModel2(
                (TicketRepository4) newInstance,
                (ResourceRepositoryWrapper) newInstance2,
                (PaymentRepository) newInstance3,
                (SharedPrefsWrapper) newInstance4,
                (ServiceLocator2) newInstance5,
                (MobileShopSession) newInstance6);
    }
}
