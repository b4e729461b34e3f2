/*
 * Shared two-argument function that forwards its LayoutDirection argument to setLayoutDirection on
 * the NodeCallbacks given first and returns Unit.
 */
package app.core;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class SetLayoutDirectionLambda extends Lambda implements kotlin.jvm.functions.Function2 {
    public static final SetLayoutDirectionLambda INSTANCE = new SetLayoutDirectionLambda(2);

    public SetLayoutDirectionLambda(int i) {
        super(i);
    }

    @Override
    public Object invoke(Object obj, Object secondArg) {
        NodeCallbacks state = (NodeCallbacks) obj;
        androidx.compose.ui.unit.LayoutDirection layoutDirection = (androidx.compose.ui.unit.LayoutDirection) secondArg;
        // A null in either position throws before setLayoutDirection is reached, and a value of
        // another type fails at the casts.
        Intrinsics.checkNotNullParameter(state, "$this$null");
        Intrinsics.checkNotNullParameter(layoutDirection, "it");
        state.setLayoutDirection(layoutDirection);
        return Unit.INSTANCE;
    }
}
