package app.core;

/**
 * get always throws a NullPointerException.
 */
public final class NullSupplier8 implements e43 {
    @Override
    public final Object get() {
        throw null;
    }
}
