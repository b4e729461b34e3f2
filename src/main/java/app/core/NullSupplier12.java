package app.core;

public final class NullSupplier12 implements Provider2 {
    public NullSupplier12() {
    }

    // Always fails with a NullPointerException.
    @Override
    public final Object get() {
        throw null;
    }
}
