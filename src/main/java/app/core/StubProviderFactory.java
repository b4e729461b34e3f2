package app.core;

/**
 * Provider2 implementation holding no state.
 */
public final class StubProviderFactory implements Provider2 {
    @Override
    public final Object get() {
        throw null;
    }
}
