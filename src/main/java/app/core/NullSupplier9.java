package app.core;

public final class NullSupplier9 implements Provider2 {
    @Override
    public final Object get() {
        // Throwing null raises a NullPointerException on every call.
        throw null;
    }
}
