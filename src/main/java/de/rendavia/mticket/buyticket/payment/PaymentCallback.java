package de.rendavia.mticket.buyticket.payment;

import app.core.Payment;

/**
 * Hears a tap on a payment method of the list.
 */
public interface PaymentCallback {

    void onClick(Payment payment);
}
