package app.core;

public final class ServiceClassProvider implements Provider2 {
    public static final class Holder {
        public static final ServiceClassProvider INSTANCE = new ServiceClassProvider();
    }

    public static ServiceClassProvider getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Always returns the SepaPaymentProperties class object itself, never an instance.
     */
    @Override
    public final Object get() {
        ClassRegistry.INSTANCE.getClass();
        return SepaPaymentProperties.class;
    }
}
