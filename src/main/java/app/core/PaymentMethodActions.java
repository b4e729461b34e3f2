package app.core;

public final class PaymentMethodActions {
    public final ViewModelHost repository;
    public final java.util.Map<String, Object> handlers;

    public PaymentMethodActions(ViewModelHost repository, java.util.Map<String, Object> handlers) {
        this.repository = repository;
        this.handlers = handlers;
    }
}
