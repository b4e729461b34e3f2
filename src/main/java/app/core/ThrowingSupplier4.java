package app.core;

/**
 * A Provider2 that never yields a value.
 */
public final class ThrowingSupplier4 implements Provider2 {

    @Override
    public final Object get() {
        // Always fails with a NullPointerException.
        throw null;
    }
}
