package app.core;

import javax.inject.Provider;

public final class CompositeProvider2 implements Provider {
    public final Provider<PaymentConfig> configProvider;
    public final Provider<DataRepository> networkProvider;
    public final Provider<ServiceProvider7> paymentProvider;

    /**
     * The payment provider is widened by a cast, so its get() must return a ServiceProvider7 or
     * the view model cannot be built.
     */
    public CompositeProvider2(Provider configProvider, Provider networkProvider, Provider paymentProvider) {
        this.configProvider = configProvider;
        this.networkProvider = networkProvider;
        this.paymentProvider = (Provider<ServiceProvider7>) (Provider) paymentProvider;
    }

    /**
     * Builds a new view model on each call, fetching all three dependencies fresh.
     */
    @Override
    public final Object get() {
        return new PaymentViewModel2(this.configProvider.get(), this.networkProvider.get(), this.paymentProvider.get());
    }
}
