package app.core;

import javax.inject.Provider;

/**
 * Any injection path that reaches this provider fails at get().
 */
public final class ProviderStub implements Provider {
    // Stub: the body was stripped at build time and only fails.
    @Override
    public final Object get() {
        throw null;
    }
}
