package app.core;

/**
 * get always throws NullPointerException, because throwing null does that.
 */
public final class NullSupplier10 implements Provider2 {
    @Override
    public final Object get() {
        throw null;
    }
}
