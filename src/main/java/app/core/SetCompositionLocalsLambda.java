/*
 * Shared two-argument function that passes its second argument, a LayoutDirection, to
 * setCompositionLocals on the NodeCallbacks given first, and returns Unit.
 */
package app.core;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.LayoutDirection;

public final class SetCompositionLocalsLambda extends Lambda implements kotlin.jvm.functions.Function2 {
    public static final SetCompositionLocalsLambda INSTANCE = new SetCompositionLocalsLambda(2);

    public SetCompositionLocalsLambda(int i) {
        super(i);
    }

    @Override
    public Object invoke(Object obj, Object secondArg) {
        NodeCallbacks density = (NodeCallbacks) obj;
        LayoutDirection compositionLocals = (LayoutDirection) secondArg;
        // A null in either argument throws before the setter runs, and a wrong type fails at the
        // casts above.
        Intrinsics.checkNotNullParameter(density, "$this$null");
        Intrinsics.checkNotNullParameter(compositionLocals, "it");
        density.setCompositionLocals(compositionLocals);
        return Unit.INSTANCE;
    }
}
