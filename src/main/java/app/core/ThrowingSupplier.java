package app.core;

public final class ThrowingSupplier implements Provider2 {
    @Override // app.core.Provider2
    public final Object get() {
        throw null;
    }
}
