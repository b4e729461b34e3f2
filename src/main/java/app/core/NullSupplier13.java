package app.core;

public final class NullSupplier13 implements Provider2 {
    @Override
    public final Object get() {
        // Throws NullPointerException on every call and never returns.
        throw null;
    }
}
