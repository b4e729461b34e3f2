package de.rendavia.mticket.model.payment;

import app.core.Payment;

import java.util.List;

/**
 * A payment answer that carries the customer's current list of payment methods.
 */
public interface PaymentListContainer {

    List<Payment> getPaymentList();
}
