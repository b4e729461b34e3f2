package app.core;

public final class ResetLambda extends i05 implements dn3 {
    public static final ResetLambda INSTANCE = new ResetLambda(2);

    public ResetLambda(int i) {
        super(i);
    }

    @Override
    public Object invoke(Object obj, Object secondArg) {
        // The first argument must be a NodeCallbacks and the second a Number, or the casts throw
        // ClassCastException.
        NodeCallbacks changeState = (NodeCallbacks) obj;
        int num = ((Number) secondArg).intValue();
        vi4.f(changeState, "$this$null");
        changeState.onDeactivate();
        return rba.a;
    }
}
