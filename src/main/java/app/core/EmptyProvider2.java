package app.core;

/**
 * A Provider2 with nothing to supply: get() throws instead of returning.
 */
public final class EmptyProvider2 implements Provider2 {
    @Override
    public final Object get() {
        throw null;
    }
}
