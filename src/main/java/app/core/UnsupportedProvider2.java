package app.core;

import javax.inject.Provider;

/**
 * Satisfies the Provider type only; callers must never request a value from it.
 */
public final class UnsupportedProvider2 implements Provider {
    // always fails with a NullPointerException
    @Override
    public final Object get() {
        throw null;
    }
}
