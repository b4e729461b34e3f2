/*
 * Shared two-argument function that casts its second argument to DensityScope and hands it to
 * setViewConfiguration on the NodeCallbacks given first, returning Unit.
 */
package app.core;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class SetViewConfigurationLambda extends Lambda implements kotlin.jvm.functions.Function2 {
    public static final SetViewConfigurationLambda INSTANCE = new SetViewConfigurationLambda(2);

    public SetViewConfigurationLambda(int i) {
        super(i);
    }

    @Override
    public Object invoke(Object obj, Object secondArg) {
        NodeCallbacks layoutDirection = (NodeCallbacks) obj;
        DensityScope viewConfiguration = (DensityScope) secondArg;
        // A null in either argument throws here, before setViewConfiguration is called.
        Intrinsics.checkNotNullParameter(layoutDirection, "$this$null");
        Intrinsics.checkNotNullParameter(viewConfiguration, "it");
        layoutDirection.setViewConfiguration(viewConfiguration);
        return Unit.INSTANCE;
    }
}
