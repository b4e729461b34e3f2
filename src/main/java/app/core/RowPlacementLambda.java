/*
 * Shared five-argument placement function that positions row children with Arrangement.Start.
 * Given the total size, child sizes, layout direction and density, it writes each child's offset
 * into outPosition.
 */
package app.core;

import androidx.compose.foundation.layout.Arrangement;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class RowPlacementLambda extends Lambda implements Function5 {
    public static final RowPlacementLambda instance = new RowPlacementLambda(5);

    public RowPlacementLambda(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        int i = ((Number) obj).intValue();
        int[] size = (int[]) obj2;
        LayoutDirection layoutDirection = (LayoutDirection) obj3;
        Density density = (Density) obj4;
        int[] outPosition = (int[]) obj5;
        Intrinsics.checkNotNullParameter(size, "size");
        Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
        Intrinsics.checkNotNullParameter(density, "density");
        Intrinsics.checkNotNullParameter(outPosition, "outPosition");
        // outPosition needs one slot per entry in size. In left-to-right layout, a total of 100
        // with sizes [10, 20] gives offsets [0, 10].
        Arrangement.INSTANCE.getStart().arrange(density, i, size, layoutDirection, outPosition);
        return Unit.INSTANCE;
    }
}
