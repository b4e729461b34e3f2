package app.core;

import javax.inject.Provider;

public final class NullSupplier12 implements Provider {
    public NullSupplier12() {
    }

    // Always fails with a NullPointerException.
    @Override
    public final Object get() {
        throw null;
    }
}
