/*
 * Shared one-argument Compose placement callback that places nothing: it only checks that the
 * PlacementScope receiver is non-null and returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UnitLambda extends Lambda implements Function1 {
    /**
     * One shared instance serves every caller because the function keeps no state; the 1 passed in
     * is its arity.
     */
    public static final UnitLambda INSTANCE = new UnitLambda(1);

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.layout.Placeable.PlacementScope invoke = (androidx.compose.ui.layout.Placeable.PlacementScope) obj;
        Intrinsics.checkNotNullParameter(invoke, "$this$invoke");
        return Unit.INSTANCE;
    }

    public UnitLambda(int i) {
        super(i);
    }
}
