package app.core;

public final class UnavailableSupplier2 implements Provider2 {

    // Never yields a value.
    @Override
    public final Object get() {
        throw null;
    }
}
