package app.core;

public final class SupplierStub implements Provider2 {
    @Override
    public final Object get() {
        // throw null raises NullPointerException, so every call to get fails.
        throw null;
    }
}
