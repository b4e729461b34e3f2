package app.core;

public final class EmptySupplier implements Provider2 {
    @Override
    public final Object get() {
        // Always throws: throwing null raises a NullPointerException.
        throw null;
    }
}
