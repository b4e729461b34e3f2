package app.core;

/**
 * Never yields a value, so any caller of get() must expect it to throw.
 */
public final class ThrowingProvider implements ValueProvider {
    // always fails with a NullPointerException
    @Override
    public final Object get() {
        throw null;
    }
}
