package app.core;

/**
 * Shared two-argument lambda that forwards its second argument to setCompositionLocals on its
 * first.
 */
public final class SetCompositionLocalsLambda extends i05 implements dn3 {
    public static final SetCompositionLocalsLambda INSTANCE = new SetCompositionLocalsLambda(2);

    public SetCompositionLocalsLambda(int i) {
        super(i);
    }

    @Override
    public Object invoke(Object obj, Object secondArg) {
        // The first argument is the receiver and the second the value passed on, whatever the
        // local names say.
        NodeCallbacks density = (NodeCallbacks) obj;
        LayoutDirectionValue compositionLocals = (LayoutDirectionValue) secondArg;
        vi4.f(density, "$this$null");
        vi4.f(compositionLocals, "it");
        density.setCompositionLocals(compositionLocals);
        return rba.a;
    }
}
