/*
 * Dagger factory typed as Object: create and getInstance both return the one holder instance,
 * while get and newInstance build a new DummyPaymentMethodHandler on every call.
 */
package app.core;

public final class DummyPaymentMethodHandlerProvider implements dagger.internal.Factory<Object> {
    @Override
    public Object get() {
        return newInstance();
    }

    public static DummyPaymentMethodHandlerProvider create() {
        return Holder.INSTANCE;
    }

    public static DummyPaymentMethodHandlerProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static Object newInstance() {
        return new DummyPaymentMethodHandler();
    }

    public static final class Holder {
        public static final DummyPaymentMethodHandlerProvider INSTANCE = new DummyPaymentMethodHandlerProvider();
    }
}
