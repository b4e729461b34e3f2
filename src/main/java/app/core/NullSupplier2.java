package app.core;

public final class NullSupplier2 implements Provider2 {
    @Override
    public final Object get() {
        throw null;
    }
}
