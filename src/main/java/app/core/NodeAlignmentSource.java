/*
 * Alignment line source whose three overrides each fetch a delegate from the given node with i1
 * and require it to be non-null. calculatePositionInParent reads a packed position from that
 * delegate. calculateAlignmentLines reads the alignment line map, and getAlignmentLine reads a
 * single alignment line.
 */
package app.core;

import java.util.Map;
import androidx.compose.ui.layout.AlignmentLine;
import kotlin.jvm.internal.Intrinsics;

public final class NodeAlignmentSource extends AlignmentLineSource {
    public NodeAlignmentSource(AlignmentOwner alignmentOwner) {
        super(alignmentOwner);
    }

    @Override
    public final long calculatePositionInParent(androidx.compose.ui.node.o oVar, long j) {
        Intrinsics.checkNotNullParameter(oVar, "$this$calculatePositionInParent");
        androidx.compose.ui.node.k delegate = oVar.i1();
        // checkNotNull throws if the node returns no delegate.
        Intrinsics.checkNotNull(delegate);
        long packedValue = delegate.i;
        int i = Color3.DEFAULT;
        // The high 32 bits become the first coordinate and the low 32 bits the second; e.g. packed
        // 0x0000000A00000014 gives (10, 20) before j is added.
        return Offset.plus(ViewBindings.intOffset((int) (packedValue >> 32), (int) (packedValue & 4294967295L)), j);
    }

    @Override
    public final Map<AlignmentLine, Integer> calculateAlignmentLines(androidx.compose.ui.node.o oVar) {
        Intrinsics.checkNotNullParameter(oVar, "<this>");
        androidx.compose.ui.node.k delegate = oVar.i1();
        Intrinsics.checkNotNull(delegate);
        return delegate.L0().c();
    }

    @Override
    public final int getAlignmentLine(androidx.compose.ui.node.o oVar, AlignmentLine alignmentLine) {
        Intrinsics.checkNotNullParameter(alignmentLine, "alignmentLine");
        NodeAlignmentHolder holder = oVar.i1();
        Intrinsics.checkNotNull(holder);
        return holder.getAlignmentLine(alignmentLine);
    }
}
