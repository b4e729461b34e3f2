package app.core;

public final class SupplierStub2 implements e43 {
    @Override
    public final Object get() {
        throw null;
    }
}
