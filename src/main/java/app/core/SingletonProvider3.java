/*
 * Dagger factory shared as one lazily created instance, yet each get call returns a new
 * DispatcherProvider.
 */
package app.core;

public final class SingletonProvider3 implements dagger.internal.Factory {

    public static final class Holder {
        public static final SingletonProvider3 INSTANCE = new SingletonProvider3();
    }

    public static SingletonProvider3 getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public final Object get() {
        return new DispatcherProvider();
    }
}
