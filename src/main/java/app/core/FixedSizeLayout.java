/*
 * Placeable with a fixed width i and height i2, which are passed to m0 as an IntSize. J answers
 * Integer.MIN_VALUE for every alignment line, and l0 does nothing.
 */
package app.core;

import kotlin.Unit;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.IntSizeKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FixedSizeLayout extends Placeable {
    public FixedSizeLayout(int i, int i2) {
        m0(IntSizeKt.IntSize(i, i2));
    }

    @Override
    public final int J(zc alignmentLine) {
        Intrinsics.checkNotNullParameter(alignmentLine, "alignmentLine");
        return Integer.MIN_VALUE;
    }

    @Override
    public final void l0(long j, float f, Function1<? super xu3, Unit> function1) {
    }
}
