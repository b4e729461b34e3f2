package app.core;

import androidx.lifecycle.MutableLiveData;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SepaPaymentMethodDetailViewModel extends androidx.lifecycle.ViewModel {
    public final CustomerManager customerRepository;
    public final PaymentMethodActions paymentMethodActions;
    public final kotlinx.coroutines.CoroutineDispatcher dispatcher;
    public final MutableStateFlow<Tab> tab = StateFlowKt.MutableStateFlow(Tab.PAYMENT_DETAILS);
    public final MutableLiveData<Details> details = new MutableLiveData<>();
    public final MutableLiveData<Throwable> error = new MutableLiveData<>();
    public final MutableLiveData<ConsumableEvent<Boolean>> cancelEvent = new MutableLiveData<>();

    public enum Tab {
        PAYMENT_DETAILS,
        BILLING_DATA
    }

    public static final class Details {
        public final String iban;
        public final String cardHolder;

        public Details(String iban, String cardHolder) {
            this.iban = iban;
            this.cardHolder = cardHolder;
        }
    }

    public SepaPaymentMethodDetailViewModel(CustomerManager customerRepository, PaymentMethodActions paymentMethodActions, kotlinx.coroutines.CoroutineDispatcher dispatcher) {
        this.customerRepository = customerRepository;
        this.paymentMethodActions = paymentMethodActions;
        this.dispatcher = dispatcher;
    }

    /**
     * Reads the stored SEPA method with the given id; an unknown id is reported through error.
     */
    public final void loadPaymentMethod(String paymentMethodId) {
        PaymentItem2 item = paymentMethodId == null ? null : paymentMethodActions.repository.getItemByCode(paymentMethodId);
        if (item == null || !(item.properties instanceof SepaPaymentProperties)) {
            error.setValue(new IllegalArgumentException("no SEPA payment method " + paymentMethodId));
            return;
        }
        SepaPaymentProperties properties = (SepaPaymentProperties) item.properties;
        details.setValue(new Details(properties.getIban(), properties.getHolder()));
    }
}
