package app.core;

/**
 * Provider whose get() never returns a value.
 */
public final class ThrowingProvider implements Provider2 {
    @Override
    public final Object get() {
        // always fails with a NullPointerException
        throw null;
    }
}
