package app.core;

import javax.inject.Provider;

public final class CompositeProvider2 implements Provider {
    public final Provider<PaymentMethodFormHandlers> configProvider;
    public final Provider<DataRepository> networkProvider;
    public final Provider<kotlinx.coroutines.CoroutineDispatcher> paymentProvider;

    /**
     * The payment provider is widened by a cast, so its get() must return a CoroutineDispatcher or
     * the view model cannot be built.
     */
    public CompositeProvider2(Provider configProvider, Provider networkProvider, Provider paymentProvider) {
        this.configProvider = (Provider<PaymentMethodFormHandlers>) configProvider;
        this.networkProvider = (Provider<DataRepository>) networkProvider;
        this.paymentProvider = (Provider<kotlinx.coroutines.CoroutineDispatcher>) paymentProvider;
    }

    /**
     * Builds a new view model on each call, fetching all three dependencies fresh.
     */
    @Override
    public final Object get() {
        return new PaymentViewModel2(this.configProvider.get(), this.networkProvider.get(), this.paymentProvider.get());
    }
}
