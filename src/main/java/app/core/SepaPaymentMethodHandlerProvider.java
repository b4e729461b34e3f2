package app.core;

import dagger.internal.Factory;

/**
 * The handler of the "SEPA" payment method type: SepaPaymentMapper, which turns a SEPA payment
 * method into its list item (IBAN, holder, SEPA icon).
 */
public final class SepaPaymentMethodHandlerProvider implements Factory<ResourceFactory> {
    @Override
    public ResourceFactory get() {
        return newInstance();
    }

    public static SepaPaymentMethodHandlerProvider create() {
        return InstanceHolder.INSTANCE;
    }

    public static ResourceFactory newInstance() {
        return new SepaPaymentMapper();
    }

    private static final class InstanceHolder {
        static final SepaPaymentMethodHandlerProvider INSTANCE = new SepaPaymentMethodHandlerProvider();
    }
}
