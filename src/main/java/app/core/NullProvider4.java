package app.core;

/**
 * Placeholder provider: get() never returns a value.
 */
public final class NullProvider4 implements Provider2 {

    // Always fails with a NullPointerException.
    @Override
    public final Object get() {
        throw null;
    }
}
