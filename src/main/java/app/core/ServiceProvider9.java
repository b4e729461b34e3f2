/*
 * A Dagger factory whose shared instance lives in a nested holder. Each get returns a fresh
 * ThemeSource.
 */
package app.core;

public final class ServiceProvider9 implements dagger.internal.Factory {
    public static ServiceProvider9 getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public final Object get() {
        return new ThemeSource();
    }

    public static final class Holder {
        public static final ServiceProvider9 INSTANCE = new ServiceProvider9();
    }
}
