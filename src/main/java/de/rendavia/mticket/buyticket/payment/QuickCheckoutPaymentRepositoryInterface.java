package de.rendavia.mticket.buyticket.payment;

/**
 * Local store of the payment identifier used for the quick checkout.
 */
public interface QuickCheckoutPaymentRepositoryInterface {

    void deleteLocalDefaultPaymentId();

    String getLocalDefaultPaymentId();

    void saveLocalDefaultPaymentId(String id);
}
