/*
 * Dagger factory whose every get supplies SepaPaymentProperties.class as the PaymentItemValue
 * subclass. create and getInstance both return the one instance that Holder builds lazily.
 */
package app.core;

public final class SepaPaymentMethodMapperProvider implements dagger.internal.Factory<Class<? extends PaymentItemValue>> {
    @Override
    public Class<? extends PaymentItemValue> get() {
        return newInstance();
    }

    public static SepaPaymentMethodMapperProvider create() {
        return Holder.INSTANCE;
    }

    public static SepaPaymentMethodMapperProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static Class<? extends PaymentItemValue> newInstance() {
        return SepaPaymentProperties.class;
    }

    public static final class Holder {
        public static final SepaPaymentMethodMapperProvider INSTANCE = new SepaPaymentMethodMapperProvider();
    }
}
