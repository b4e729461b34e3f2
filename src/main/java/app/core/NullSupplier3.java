package app.core;

public final class NullSupplier3 implements Provider2 {
    @Override
    public final Object get() {
        // Throws NullPointerException on every call, so get never returns a value.
        throw null;
    }
}
