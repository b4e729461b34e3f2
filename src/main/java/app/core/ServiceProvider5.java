/*
 * Provider whose get builds a new FormStateHolder on every call instead of returning a shared one.
 */
package app.core;

import javax.inject.Provider;

public final class ServiceProvider5 implements Provider {

    public static final class Holder {
        static {
            new ServiceProvider5();
        }
    }

    @Override // app.core.Provider2
    public final Object get() {
        return new FormStateHolder();
    }
}
