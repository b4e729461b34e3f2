package app.core;

public final class LazySupplier implements Provider2 {
    @Override
    public final Object get() {
        throw null;
    }
}
