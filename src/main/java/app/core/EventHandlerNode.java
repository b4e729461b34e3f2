/*
 * Compose modifier node holding two optional event handlers: canRemove runs preKeyEventHandler and
 * canSelect runs keyEventHandler on the given event. Each returns its handler's result, or false
 * when that handler is unset, as it is right after the int constructor.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class EventHandlerNode extends androidx.compose.ui.Modifier.Node implements Selectable {
    public Function1<? super NodeEvent, Boolean> keyEventHandler;
    public Function1<? super NodeEvent, Boolean> preKeyEventHandler;

    public EventHandlerNode() {
        super();
        throw null;
    }

    public EventHandlerNode(int i) {
    }

    @Override
    public final boolean canRemove(NodeEvent event) {
        Function1<? super NodeEvent, Boolean> function1 = this.preKeyEventHandler;
        return function1 != null ? ((Boolean) function1.invoke(event)).booleanValue() : false;
    }

    @Override
    public final boolean canSelect(NodeEvent event) {
        Function1<? super NodeEvent, Boolean> function1 = this.keyEventHandler;
        return function1 != null ? ((Boolean) function1.invoke(event)).booleanValue() : false;
    }
}
