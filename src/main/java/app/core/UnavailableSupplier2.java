package app.core;

import javax.inject.Provider;

public final class UnavailableSupplier2 implements Provider {

    // Never yields a value.
    @Override
    public final Object get() {
        throw null;
    }
}
