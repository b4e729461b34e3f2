package app.core;

public final class FloatNoOpLambda extends i05 implements pm3 {
    public static final FloatNoOpLambda INSTANCE = new FloatNoOpLambda(1);

    public FloatNoOpLambda(int arity) {
        super(arity);
    }

    /**
     * Only unboxes the argument. A non-Number throws ClassCastException and null throws
     * NullPointerException; the result is always rba.a.
     */
    @Override
    public final Object L(Object value) {
        ((Number) value).floatValue();
        return rba.a;
    }
}
