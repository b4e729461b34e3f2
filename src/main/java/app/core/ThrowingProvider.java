package app.core;

import javax.inject.Provider;

/**
 * Provider whose get() never returns a value.
 */
public final class ThrowingProvider implements Provider {
    @Override
    public final Object get() {
        // always fails with a NullPointerException
        throw null;
    }
}
