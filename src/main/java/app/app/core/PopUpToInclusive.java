package app.core;

public final class PopUpToInclusive extends i05 implements pm3 {
    public static final PopUpToInclusive INSTANCE = new PopUpToInclusive(1);

    /**
     * Sets b to true on the s77 receiver. All callers share one instance.
     */
    @Override
    public final Object L(Object o) {
        s77 builder = (s77) o;
        vi4.f(builder, "$this$popUpTo");
        builder.b = true;
        return rba.a;
    }

    public PopUpToInclusive(int arity) {
        super(arity);
    }
}
