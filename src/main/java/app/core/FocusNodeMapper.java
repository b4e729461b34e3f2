package app.core;

import androidx.compose.ui.focus.FocusTargetNode;

public final class FocusNodeMapper extends i05 implements pm3 {
    public static final FocusNodeMapper INSTANCE = new FocusNodeMapper(1);

    @Override
    public final Object L(Object obj) {
        FocusTargetNode focusTargetNode = (FocusTargetNode) obj;
        vi4.f(focusTargetNode, "it");
        // Casts the argument to FocusTargetNode and returns if4.Q of it.
        return if4.Q(focusTargetNode);
    }

    public FocusNodeMapper(int arity) {
        super(arity);
    }
}
