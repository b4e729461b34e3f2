package app.core;

import javax.inject.Provider;

/**
 * Provider implementation holding no state.
 */
public final class StubProviderFactory implements Provider {
    @Override
    public final Object get() {
        throw null;
    }
}
