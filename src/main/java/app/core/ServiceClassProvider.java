/*
 * Singleton Provider whose get() always returns the SepaPaymentProperties class object. The nested
 * Holder creates the single instance lazily, when getInstance() first loads it.
 */
package app.core;

import javax.inject.Provider;

public final class ServiceClassProvider implements Provider {
    public static final class Holder {
        public static final ServiceClassProvider INSTANCE = new ServiceClassProvider();
    }

    public static ServiceClassProvider getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public final Object get() {
        ClassRegistry.INSTANCE.getClass();
        return SepaPaymentProperties.class;
    }
}
