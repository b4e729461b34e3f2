package app.core;

/**
 * Satisfies the Provider2 type only; callers must never request a value from it.
 */
public final class UnsupportedProvider2 implements Provider2 {
    // always fails with a NullPointerException
    @Override
    public final Object get() {
        throw null;
    }
}
