package de.rendavia.mticket.buyticket.payment;

import app.core.Payment;

/**
 * Stores, loads and deletes the last used payment through a {@link QuickCheckoutPaymentRepositoryInterface}.
 */
public class PaymentStoringManager {

    private final QuickCheckoutPaymentRepositoryInterface repository;

    public PaymentStoringManager(QuickCheckoutPaymentRepositoryInterface repository) {
        this.repository = repository;
    }

    public void storeLastUsedPaymentLocal(Payment payment) {
        repository.saveLocalDefaultPaymentId(payment.getId());
    }

    public String loadLastUsedPaymentIdLocal() {
        return repository.getLocalDefaultPaymentId();
    }

    public void deleteLastUsedPaymentLocal() {
        repository.deleteLocalDefaultPaymentId();
    }
}
