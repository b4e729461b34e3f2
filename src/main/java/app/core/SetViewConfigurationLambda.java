package app.core;

/**
 * Shared two-argument lambda that forwards its second argument to setViewConfiguration on its
 * first.
 */
public final class SetViewConfigurationLambda extends i05 implements dn3 {
    public static final SetViewConfigurationLambda INSTANCE = new SetViewConfigurationLambda(2);

    public SetViewConfigurationLambda(int i) {
        super(i);
    }

    @Override
    public Object invoke(Object obj, Object secondArg) {
        // The local names do not match the types; the first argument is the receiver and the
        // second the value.
        NodeCallbacks layoutDirection = (NodeCallbacks) obj;
        DensityScope viewConfiguration = (DensityScope) secondArg;
        vi4.f(layoutDirection, "$this$null");
        vi4.f(viewConfiguration, "it");
        layoutDirection.setViewConfiguration(viewConfiguration);
        return rba.a;
    }
}
