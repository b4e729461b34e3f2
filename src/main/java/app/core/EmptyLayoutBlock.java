/*
 * Placement lambda for a Compose layout that only checks the placement scope is non-null and
 * places nothing, returning Unit; the single INSTANCE is reused wherever nothing needs placing.
 */
package app.core;

import androidx.compose.ui.layout.Placeable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyLayoutBlock extends Lambda implements Function1 {
    public static final EmptyLayoutBlock INSTANCE = new EmptyLayoutBlock(1);

    public EmptyLayoutBlock(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        Intrinsics.checkNotNullParameter(placementScope, "$this$layout");
        return Unit.INSTANCE;
    }
}
