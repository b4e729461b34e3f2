package app.core;

/**
 * Provider2 whose get never returns a value; every call throws.
 */
public final class NullSupplier7 implements Provider2 {
    @Override
    public final Object get() {
        throw null;
    }
}
