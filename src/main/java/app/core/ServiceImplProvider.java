/*
 * Injection provider that returns a fresh ServiceImpl on every get() call, with no caching.
 */
package app.core;

import javax.inject.Provider;

public final class ServiceImplProvider implements Provider {

    @Override
    public final ServiceImpl get() {
        return new ServiceImpl();
    }

    public static final class Holder {
        static {
            new ServiceImplProvider();
        }
    }
}
