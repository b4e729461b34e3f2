/*
 * Dagger factory that creates a BestPricePaymentMethods from the API service provider.
 */
package app.core;

import javax.inject.Provider;

/**
 * Builds the lookup of the payment types the payment facade supports.
 */
public final class PaymentMethodLookupProvider implements dagger.internal.Factory<BestPricePaymentMethods> {
    private final Provider<ApiService> paymentFacadeApiProvider;

    public PaymentMethodLookupProvider(Provider paymentFacadeApiProvider) {
        this.paymentFacadeApiProvider = paymentFacadeApiProvider;
    }

    @Override
    public BestPricePaymentMethods get() {
        // Resolves the API provider on each call and returns a new BestPricePaymentMethods;
        // nothing is cached here.
        return newInstance(paymentFacadeApiProvider.get());
    }

    public static PaymentMethodLookupProvider create(Provider paymentFacadeApiProvider) {
        return new PaymentMethodLookupProvider(paymentFacadeApiProvider);
    }

    /**
     * Static path for callers that already hold an ApiService; get() goes through it as well.
     */
    public static BestPricePaymentMethods newInstance(ApiService paymentFacadeApi) {
        return new BestPricePaymentMethods(paymentFacadeApi);
    }
}
