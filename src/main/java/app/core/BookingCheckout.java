/*
 * Holds the dependencies a booking checkout uses, all in final fields set once in the constructor.
 * BookingCheckoutProvider builds it and BookingFeature carries it. The payment API is typed only
 * as Object, so code using it must cast it.
 */
package app.core;

public final class BookingCheckout {
    public final TicketSession customerDataManager;
    public final CheckoutSettings settings;
    public final android.content.Intent intent;
    public final kotlinx.coroutines.CoroutineDispatcher dispatcher;
    public final Object paymentApi;
    public final LoginManagerImpl loginManager;
    public final TenantConfig2 tenantConfig;

    public BookingCheckout(TicketSession customerDataManager, CheckoutSettings settings, android.content.Intent intent, kotlinx.coroutines.CoroutineDispatcher dispatcher, Object paymentApi, LoginManagerImpl loginManager, TenantConfig2 tenantConfig) {
        this.customerDataManager = customerDataManager;
        this.settings = settings;
        this.intent = intent;
        this.dispatcher = dispatcher;
        this.paymentApi = paymentApi;
        this.loginManager = loginManager;
        this.tenantConfig = tenantConfig;
    }
}
