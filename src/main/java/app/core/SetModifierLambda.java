package app.core;

/**
 * Shared two-argument lambda that forwards its second argument to setModifier on its first.
 */
public final class SetModifierLambda extends i05 implements dn3 {
    public static final SetModifierLambda INSTANCE = new SetModifierLambda(2);

    public SetModifierLambda(int i) {
        super(i);
    }

    @Override
    public Object invoke(Object obj, Object secondArg) {
        // The first argument is the receiver and the second the modifier passed on.
        NodeCallbacks modifier = (NodeCallbacks) obj;
        androidx.compose.ui.e modifier2 = (androidx.compose.ui.e) secondArg;
        vi4.f(modifier, "$this$null");
        vi4.f(modifier2, "it");
        modifier.setModifier(modifier2);
        return rba.a;
    }
}
