/*
 * Stateless one-argument callback that receives a LayoutNode and, when its J() check is true,
 * calls LayoutNode.V on it with false and 3. It always returns Unit.
 */
package app.core;

import androidx.compose.ui.node.LayoutNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class LayoutNodeRemeasure extends Lambda implements Function1 {

    /**
     * A single shared instance serves every caller, since invoke keeps no state.
     */
    public static final LayoutNodeRemeasure INSTANCE = new LayoutNodeRemeasure(1);

    public LayoutNodeRemeasure(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutNode layoutNode = (LayoutNode) obj;
        Intrinsics.checkNotNull(layoutNode, "layoutNode");
        if (layoutNode.J()) {
            LayoutNode.V(layoutNode, false, 3);
        }
        return Unit.INSTANCE;
    }
}
