/*
 * Injection provider that returns the PlaceholderHolder2 singleton after a non-null check.
 */
package app.core;

import javax.inject.Provider;

public final class ServiceProvider10 implements Provider {

    public static final class Holder {
        public static final ServiceProvider10 INSTANCE = new ServiceProvider10();
    }

    /**
     * The holder class is initialized by the JVM on first access, so the provider is created once
     * and lazily.
     */
    public static ServiceProvider10 getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public final Object get() {
        Constants6.INSTANCE.getClass();
        PlaceholderHolder2 instance = PlaceholderHolder2.INSTANCE;
        EmptyArrays.checkNonNullProvides(instance);
        return instance;
    }
}
