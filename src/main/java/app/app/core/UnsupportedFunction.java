package app.core;

public final class UnsupportedFunction extends i05 implements pm3 {
    /**
     * This always ends in a NullPointerException, or a ClassCastException when the argument is not
     * a Number.
     */
    @Override
    public final Object L(Object o) {
        ((Number) o).intValue();
        throw null;
    }

    protected UnsupportedFunction() {
        super(0);
    }
}
