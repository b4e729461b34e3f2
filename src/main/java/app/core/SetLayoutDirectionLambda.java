package app.core;

/**
 * Shared two-argument lambda that forwards its second argument to setLayoutDirection on its first.
 */
public final class SetLayoutDirectionLambda extends i05 implements dn3 {
    public static final SetLayoutDirectionLambda INSTANCE = new SetLayoutDirectionLambda(2);

    public SetLayoutDirectionLambda(int i) {
        super(i);
    }

    @Override
    public Object invoke(Object obj, Object secondArg) {
        // The first argument is the receiver and the second the value passed on.
        NodeCallbacks state = (NodeCallbacks) obj;
        Ticker2 layoutDirection = (Ticker2) secondArg;
        vi4.f(state, "$this$null");
        vi4.f(layoutDirection, "it");
        state.setLayoutDirection(layoutDirection);
        return rba.a;
    }
}
