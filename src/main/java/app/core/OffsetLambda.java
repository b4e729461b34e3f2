/*
 * Two-argument lambda that turns a packed long size and a LayoutDirection into an IntOffset. It
 * passes 0L, the size and the direction to the stored alignment and wraps the result.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.unit.IntOffset;
import kotlin.jvm.internal.Intrinsics;

public final class OffsetLambda extends Lambda implements kotlin.jvm.functions.Function2 {
    public final yc $alignment;

    public OffsetLambda(androidx.compose.ui.Alignment alignment) {
        super(2);
        this.$alignment = alignment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long size = ((eg4) obj).a;
        androidx.compose.ui.unit.LayoutDirection layoutDirection = (androidx.compose.ui.unit.LayoutDirection) obj2;
        // A null direction fails here, before the alignment is called.
        Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
        return new IntOffset(this.$alignment.a(0L, size, layoutDirection));
    }
}
