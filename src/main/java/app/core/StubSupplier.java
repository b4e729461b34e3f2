package app.core;

/**
 * get always throws NullPointerException because it throws null.
 */
public final class StubSupplier implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
