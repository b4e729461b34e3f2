/*
 * Single shared function object that casts its argument to FocusTargetNode, rejects null with a
 * parameter check, and returns the result of if4.Q for that node.
 */
package app.core;

import androidx.compose.ui.focus.FocusTargetNode;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FocusNodeMapper extends Lambda implements Function1 {
    public static final FocusNodeMapper INSTANCE = new FocusNodeMapper(1);

    @Override
    public final Object invoke(Object obj) {
        FocusTargetNode focusTargetNode = (FocusTargetNode) obj;
        Intrinsics.checkNotNullParameter(focusTargetNode, "it");
        return if4.Q(focusTargetNode);
    }

    public FocusNodeMapper(int arity) {
        super(arity);
    }
}
