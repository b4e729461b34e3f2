/*
 * Shared two-argument function that applies the Modifier in its second argument through
 * setModifier on the NodeCallbacks given first, and returns Unit.
 */
package app.core;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class SetModifierLambda extends Lambda implements kotlin.jvm.functions.Function2 {
    public static final SetModifierLambda INSTANCE = new SetModifierLambda(2);

    public SetModifierLambda(int i) {
        super(i);
    }

    @Override
    public Object invoke(Object obj, Object secondArg) {
        NodeCallbacks modifier = (NodeCallbacks) obj;
        androidx.compose.ui.Modifier modifier2 = (androidx.compose.ui.Modifier) secondArg;
        // Both arguments must be non-null; otherwise the check throws before setModifier runs.
        Intrinsics.checkNotNullParameter(modifier, "$this$null");
        Intrinsics.checkNotNullParameter(modifier2, "it");
        modifier.setModifier(modifier2);
        return Unit.INSTANCE;
    }
}
