/*
 * Dagger factory for SepaPaymentMethodDetailViewModel. get reads the repository, payment method
 * actions and dispatcher providers once each. It passes them to newInstance, which calls the view
 * model's constructor in the same order.
 */
package app.core;

import javax.inject.Provider;

public final class SepaDetailViewModelProvider implements dagger.internal.Factory<SepaPaymentMethodDetailViewModel> {
    private final Provider<DataRepository> customerRepositoryProvider;
    private final Provider<PaymentMethodActions> paymentMethodActionsProvider;
    private final Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider;

    public SepaDetailViewModelProvider(Provider customerRepositoryProvider, Provider paymentMethodActionsProvider, Provider dispatcherProvider) {
        this.customerRepositoryProvider = (Provider<DataRepository>) (Provider) customerRepositoryProvider;
        this.paymentMethodActionsProvider = paymentMethodActionsProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public SepaPaymentMethodDetailViewModel get() {
        // Providers are read on every call, so each get returns a new view model with freshly
        // resolved dependencies.
        return newInstance(customerRepositoryProvider.get(), paymentMethodActionsProvider.get(), dispatcherProvider.get());
    }

    public static SepaDetailViewModelProvider create(Provider customerRepositoryProvider, Provider paymentMethodActionsProvider, Provider dispatcherProvider) {
        return new SepaDetailViewModelProvider(customerRepositoryProvider, paymentMethodActionsProvider, dispatcherProvider);
    }

    /**
     * Usable without a factory instance; it only forwards the three arguments to the constructor.
     */
    public static SepaPaymentMethodDetailViewModel newInstance(DataRepository customerRepository, PaymentMethodActions paymentMethodActions, kotlinx.coroutines.CoroutineDispatcher dispatcher) {
        return new SepaPaymentMethodDetailViewModel(customerRepository, paymentMethodActions, dispatcher);
    }
}
