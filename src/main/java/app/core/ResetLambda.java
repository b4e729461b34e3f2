/*
 * Shared two-argument function that calls onDeactivate on the NodeCallbacks passed first and
 * returns Unit; the second argument must be a Number, or the cast throws ClassCastException.
 */
package app.core;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ResetLambda extends Lambda implements kotlin.jvm.functions.Function2 {
    public static final ResetLambda INSTANCE = new ResetLambda(2);

    public ResetLambda(int i) {
        super(i);
    }

    @Override
    public Object invoke(Object obj, Object secondArg) {
        NodeCallbacks changeState = (NodeCallbacks) obj;
        int num = ((Number) secondArg).intValue();
        Intrinsics.checkNotNullParameter(changeState, "$this$null");
        changeState.onDeactivate();
        return Unit.INSTANCE;
    }
}
