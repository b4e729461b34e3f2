package app.core;

public final class SepaPaymentMethodMapperProvider implements dagger.internal.Factory<Object> {
    @Override
    public Object get() {
        return newInstance();
    }

    public static SepaPaymentMethodMapperProvider create() {
        return Holder.INSTANCE;
    }

    public static SepaPaymentMethodMapperProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static Object newInstance() {
        return new SepaPaymentMethodMapper();
    }

    public static final class Holder {
        public static final SepaPaymentMethodMapperProvider INSTANCE = new SepaPaymentMethodMapperProvider();
    }
}
