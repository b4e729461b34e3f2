/*
 * Placeable whose size is fixed at construction. The constructor passes the width and height,
 * packed by IntSizes.of, to m0. l0 has an empty body, and J returns Integer.MIN_VALUE for any
 * non-null alignment line.
 */
package app.core;

import androidx.compose.ui.layout.AlignmentLine;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FixedSizeLayoutNode extends Placeable
{
    
    public FixedSizeLayoutNode(int width, int height)
    {
        super();
        this.m0(IntSizes.of(width, height));
    }

    @Override
    public final void
    l0(long position, float zIndex, Function1<? super AudioEffectsControl, Unit> layerBlock)
    {
    }
    
    @Override
    public final int
    J(AlignmentLine alignmentLine)
    {
        Intrinsics.checkNotNullParameter(alignmentLine, "alignmentLine");
        // no value for any alignment line
        return Integer.MIN_VALUE;
    }
}
