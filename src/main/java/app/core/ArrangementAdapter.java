/*
 * Adapts a Compose vertical Arrangement to a five-argument callback taking total size, child
 * sizes, layout direction, density and an output array. invoke casts the arguments and lets the
 * arrangement write each child's position into the output array.
 */
package app.core;

import androidx.compose.foundation.layout.Arrangement;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.unit.LayoutDirection;

public final class ArrangementAdapter extends Lambda implements Function5 {
    public final Arrangement.Vertical arrangement;

    public ArrangementAdapter(Arrangement.Vertical arrangement) {
        super(5);
        this.arrangement = arrangement;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        int intValue = ((Number) obj).intValue();
        int[] iArr = (int[]) obj2;
        LayoutDirection layoutDirectionValue = (LayoutDirection) obj3;
        DensityScope densityScope = (DensityScope) obj4;
        int[] iArr2 = (int[]) obj5;
        Intrinsics.checkNotNullParameter(iArr, "size");
        // Layout direction is checked for null but not passed on, because
        // Arrangement.Vertical.arrange takes no direction.
        Intrinsics.checkNotNullParameter(layoutDirectionValue, "<anonymous parameter 2>");
        Intrinsics.checkNotNullParameter(densityScope, "density");
        Intrinsics.checkNotNullParameter(iArr2, "outPosition");
        this.arrangement.arrange(densityScope, intValue, iArr, iArr2);
        return Unit.INSTANCE;
    }
}
