package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Message box list adapter as its button listeners see it: hands box actions to the screen's callback.
 */
public final class MessageAdapter {
    public static final Companion Companion = new Companion();
    public final Function1<MessageActionEvent, Unit> onItemAction;

    public MessageAdapter(Function1<MessageActionEvent, Unit> onItemAction) {
        this.onItemAction = onItemAction;
    }

    public static final class Companion {
        public static final int viewType = 0;
    }
}
