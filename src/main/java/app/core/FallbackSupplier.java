package app.core;

public final class FallbackSupplier extends Lambda implements Function0 {
    protected FallbackSupplier() {
        super(0);
    }

    /**
     * Always throws a NullPointerException and never returns a value.
     */
    @Override
    public Object invoke() {
        throw null;
    }
}
