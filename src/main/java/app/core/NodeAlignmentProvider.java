/*
 * Alignment provider that answers alignment-line and position queries by delegating each one to
 * the given node's own methods.
 */
package app.core;

import java.util.Map;
import androidx.compose.ui.layout.AlignmentLine;
import kotlin.jvm.internal.Intrinsics;

public final class NodeAlignmentProvider extends AlignmentProvider {

    public NodeAlignmentProvider(AlignmentSource alignmentSource) {
        super(alignmentSource);
    }

    @Override
    public final Map<
            AlignmentLine,
            Integer> getAlignmentLines(androidx.compose.ui.node.o node) {
        Intrinsics.checkNotNullParameter(node, "<this>");
        return node.L0().c();
    }

    @Override
    public final int getAlignmentPosition(
            androidx.compose.ui.node.o node,
            AlignmentLine alignmentLine) {
        Intrinsics.checkNotNullParameter(alignmentLine, "alignmentLine");

        // The result is the node's position for that alignment line.
        return node.J(alignmentLine);
    }

    @Override
    public final long calculatePositionInParent(androidx.compose.ui.node.o nodeCoordinator, long position) {
        Intrinsics.checkNotNullParameter(nodeCoordinator, "$this$calculatePositionInParent");

        return nodeCoordinator.z1(position);
    }
}
