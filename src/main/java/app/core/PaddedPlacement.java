/*
 * Placement lambda that places a single placeable offset by half of width on both axes, with
 * z-index 0.
 */
package app.core;

import androidx.compose.ui.layout.Placeable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PaddedPlacement extends Lambda<Unit> implements Function1<Placeable.PlacementScope, Unit> {
    public final Placeable placeable;
    public final int width;

    public PaddedPlacement(int i, Placeable placeable) {
        super(1);
        this.placeable = placeable;
        this.width = i;
    }

    @Override
    public final Unit invoke(Placeable.PlacementScope placementScope) {
        Placeable.PlacementScope layout = placementScope;
        Intrinsics.checkNotNullParameter(layout, "$this$layout");
        // Integer division drops the remainder: width 10 places the placeable at (5, 5), and width
        // 9 places it at (4, 4).
        int i = this.width / 2;
        layout.place(this.placeable, i, i, 0.0f);
        return Unit.INSTANCE;
    }
}
