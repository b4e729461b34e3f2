package app.core;

public final class SepaPaymentMethodParserProvider implements dagger.internal.Factory<Object> {
    @Override
    public Object get() {
        return newInstance();
    }

    public static SepaPaymentMethodParserProvider create() {
        return Holder.INSTANCE;
    }

    public static SepaPaymentMethodParserProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static Object newInstance() {
        return new SepaPaymentMethodParser();
    }

    public static final class Holder {
        public static final SepaPaymentMethodParserProvider INSTANCE = new SepaPaymentMethodParserProvider();
    }
}
