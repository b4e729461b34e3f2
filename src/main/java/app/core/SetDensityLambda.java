/*
 * Shared two-argument function that hands the Density in its second argument to setDensity on the
 * NodeCallbacks given first, then returns Unit.
 */
package app.core;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class SetDensityLambda extends Lambda implements kotlin.jvm.functions.Function2 {
    public static final SetDensityLambda INSTANCE = new SetDensityLambda(2);

    public SetDensityLambda(int i) {
        super(i);
    }

    @Override
    public Object invoke(Object obj, Object secondArg) {
        NodeCallbacks measurePolicy = (NodeCallbacks) obj;
        androidx.compose.ui.unit.Density density = (androidx.compose.ui.unit.Density) secondArg;
        // Both arguments are checked for null before setDensity is called.
        Intrinsics.checkNotNullParameter(measurePolicy, "$this$null");
        Intrinsics.checkNotNullParameter(density, "it");
        measurePolicy.setDensity(density);
        return Unit.INSTANCE;
    }
}
