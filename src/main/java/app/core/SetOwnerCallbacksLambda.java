/*
 * Shared two-argument function that casts its second argument to MeasurePolicy and passes it to
 * setOwnerCallbacks on the NodeCallbacks given first, returning Unit.
 */
package app.core;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class SetOwnerCallbacksLambda extends Lambda implements kotlin.jvm.functions.Function2 {
    public static final SetOwnerCallbacksLambda INSTANCE = new SetOwnerCallbacksLambda(2);

    public SetOwnerCallbacksLambda(int i) {
        super(i);
    }

    @Override
    public Object invoke(Object obj, Object secondArg) {
        NodeCallbacks ownerCallbacks = (NodeCallbacks) obj;
        androidx.compose.ui.layout.MeasurePolicy measurePolicy = (androidx.compose.ui.layout.MeasurePolicy) secondArg;
        // The null checks on both arguments run before the setter, so a null never reaches
        // setOwnerCallbacks.
        Intrinsics.checkNotNullParameter(ownerCallbacks, "$this$null");
        Intrinsics.checkNotNullParameter(measurePolicy, "it");
        ownerCallbacks.setOwnerCallbacks(measurePolicy);
        return Unit.INSTANCE;
    }
}
