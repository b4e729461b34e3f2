package app.core;

public final class SepaPaymentMethodParser {

    public SepaPaymentMethodParser() {
    }
}
