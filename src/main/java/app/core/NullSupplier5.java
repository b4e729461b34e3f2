package app.core;

public final class NullSupplier5 implements Provider2 {
    @Override
    public final Object get() {
        // Throwing null raises a NullPointerException, so get never returns a value.
        throw null;
    }
}
