/*
 * Placement callback passed to layout by IntrinsicSizeModifier.measure: invoked with the placement
 * scope, it places the held placeable at offset 0,0 with z-index 0 and returns Unit.
 */
package app.core;

import androidx.compose.ui.layout.Placeable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlacementBlock extends Lambda implements Function1 {
    public final Placeable placeable;

    public PlacementBlock(Placeable placeable) {
        super(1);
        this.placeable = placeable;
    }

    @Override
    public final Object invoke(Object obj) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        Intrinsics.checkNotNullParameter(placementScope, "$this$layout");
        placementScope.place(this.placeable, 0, 0, 0.0f);
        return Unit.INSTANCE;
    }
}
