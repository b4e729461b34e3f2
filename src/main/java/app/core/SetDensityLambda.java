package app.core;

/**
 * Shared two-argument lambda that forwards its second argument to setDensity on its first.
 */
public final class SetDensityLambda extends i05 implements dn3 {
    public static final SetDensityLambda INSTANCE = new SetDensityLambda(2);

    public SetDensityLambda(int i) {
        super(i);
    }

    @Override
    public Object invoke(Object obj, Object secondArg) {
        // The first argument is the receiver and the second the value, despite the local names.
        NodeCallbacks measurePolicy = (NodeCallbacks) obj;
        gp5 density = (gp5) secondArg;
        vi4.f(measurePolicy, "$this$null");
        vi4.f(density, "it");
        measurePolicy.setDensity(density);
        return rba.a;
    }
}
