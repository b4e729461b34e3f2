/*
 * Modifier node that forwards each DrawScope passed to onEvent to its block function.
 */
package app.core;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EventListenerNode extends androidx.compose.ui.Modifier.Node implements EventListener3 {
    public Function1<? super DrawScope, Unit> block;

    public EventListenerNode() {
        super();
        throw null;
    }

    @Override
    public final void onEvent(DrawScope drawScope) {
        Intrinsics.checkNotNullParameter(drawScope, "<this>");
        // The int constructor does not set block, so block has to be assigned before the first
        // event arrives.
        this.block.invoke(drawScope);
    }

    public EventListenerNode(int i) {}
}
