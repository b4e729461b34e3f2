package app.core;

import javax.inject.Provider;

/**
 * A Provider that never yields a value.
 */
public final class ThrowingSupplier4 implements Provider {

    @Override
    public final Object get() {
        // Always fails with a NullPointerException.
        throw null;
    }
}
