package app.core;

import javax.inject.Provider;

/**
 * Provider whose get never returns a value; every call throws.
 */
public final class NullSupplier7 implements Provider {
    @Override
    public final Object get() {
        throw null;
    }
}
