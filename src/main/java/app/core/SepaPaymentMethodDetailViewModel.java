package app.core;

public final class SepaPaymentMethodDetailViewModel extends androidx.lifecycle.ViewModel {
    public final CustomerManager customerRepository;
    public final PaymentMethodActions paymentMethodActions;
    public final kotlinx.coroutines.CoroutineDispatcher dispatcher;

    public SepaPaymentMethodDetailViewModel(CustomerManager customerRepository, PaymentMethodActions paymentMethodActions, kotlinx.coroutines.CoroutineDispatcher dispatcher) {
        this.customerRepository = customerRepository;
        this.paymentMethodActions = paymentMethodActions;
        this.dispatcher = dispatcher;
    }
}
