/*
 * Backs the detail screen of a SEPA payment method. loadPaymentMethod finds the method by id in
 * the payment repository and publishes its IBAN and holder to details, or an
 * IllegalArgumentException to error. header maps each customer state from the repository to
 * billing address lines. tab holds the selected tab, starting on PAYMENT_DETAILS.
 */
package app.core;

import androidx.lifecycle.MutableLiveData;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SepaPaymentMethodDetailViewModel extends androidx.lifecycle.ViewModel {
    public final DataRepository customerRepository;
    public final PaymentMethodActions paymentMethodActions;
    public final kotlinx.coroutines.CoroutineDispatcher dispatcher;
    /**
     * A StateFlow always holds a value, so a new collector gets PAYMENT_DETAILS at once.
     */
    public final MutableStateFlow<Tab> tab = StateFlowKt.MutableStateFlow(Tab.PAYMENT_DETAILS);
    /**
     * Holds no value until loadPaymentMethod succeeds, so observers are not called before that.
     */
    public final MutableLiveData<Details> details = new MutableLiveData<>();
    /**
     * Receives the IllegalArgumentException of a failed lookup; details then keeps its earlier
     * value.
     */
    public final MutableLiveData<Throwable> error = new MutableLiveData<>();
    public final MutableLiveData<ConsumableEvent<Boolean>> cancelEvent = new MutableLiveData<>();
    /**
     * Emits nothing for a state without a billing address, so a collector keeps whatever header it
     * last received.
     */
    public final Flow<Header> header;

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

    /**
     * The billing address as three lines: name, street and number, postcode and city.
     */
    public static final class Header {
        public final String text;
        public final String additionalText;
        public final String markerText;

        public Header(String text, String additionalText, String markerText) {
            this.text = text;
            this.additionalText = additionalText;
            this.markerText = markerText;
        }
    }

    public SepaPaymentMethodDetailViewModel(DataRepository customerRepository, PaymentMethodActions paymentMethodActions, kotlinx.coroutines.CoroutineDispatcher dispatcher) {
        this.customerRepository = customerRepository;
        this.paymentMethodActions = paymentMethodActions;
        this.dispatcher = dispatcher;
        // Customer states without data or without a billing address show no header.
        this.header = FlowKt.mapNotNull(customerRepository.observeState(), (Function2<Resource<CustomerData>, Continuation<? super Header>, Object>) (resource, continuation) -> {
            CustomerData data = resource.getData();
            CustomerAddress address = data == null ? null : data.getBillingAddress();
            if (address == null) {
                return null;
            }
            // Street "Main St" with number "5" gives "Main St 5", and postal code "12345" with
            // city "Springfield" gives "12345 Springfield".
            return new Header(
                    TextJoiner.joinWithSpace(address.getFirstName(), address.getLastName()),
                    address.getStreet() + " " + address.getHouseNumber(),
                    address.getPostalCode() + " " + address.getCity());
        });
    }

    /**
     * Reads the stored SEPA method with the given id; an unknown id is reported through error.
     */
    public final void loadPaymentMethod(String paymentMethodId) {
        // A null id is reported like an unknown one, without a lookup in the repository of
        // paymentMethodActions.
        PaymentItem2 item = paymentMethodId == null ? null : paymentMethodActions.repository.getItemByCode(paymentMethodId);
        if (item == null || !(item.properties instanceof SepaPaymentProperties)) {
            // LiveData.setValue must run on the main thread, so loadPaymentMethod must be called
            // from it.
            error.setValue(new IllegalArgumentException("no SEPA payment method " + paymentMethodId));
            return;
        }
        SepaPaymentProperties properties = (SepaPaymentProperties) item.properties;
        details.setValue(new Details(properties.getIban(), properties.getHolder()));
    }
}
