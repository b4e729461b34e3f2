package app.core;

import javax.inject.Provider;

/**
 * Placeholder provider: get() never returns a value.
 */
public final class NullProvider4 implements Provider {

    // Always fails with a NullPointerException.
    @Override
    public final Object get() {
        throw null;
    }
}
