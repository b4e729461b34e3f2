package de.rendavia.mticket.buyticket.payment;

import app.core.Payment;

/**
 * Hears that a payment method was made the customer's default.
 */
public interface DefaultPaymentCallback {

    void onDefaultPaymentSet(Payment payment);
}
