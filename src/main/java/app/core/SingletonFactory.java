/*
 * Shared provider whose single instance is created lazily by the holder class on first access.
 * Each get call returns a new, separate ValueHolder.
 */
package app.core;

import javax.inject.Provider;

/**
 * Provides a new instance on every call.
 */
public final class SingletonFactory implements Provider {


    public static SingletonFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static final class InstanceHolder {
        public static final SingletonFactory INSTANCE = new SingletonFactory();
    }

    @Override
    public final Object get() {
        return new ValueHolder<>();
    }
}
