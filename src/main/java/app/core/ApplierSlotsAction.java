/*
 * A shared three-argument function object: it takes an applier, a slot writer and an event sink,
 * and applies pending changes to the applier through ComposerImpl.applyChanges. It then closes the
 * writer and returns Unit. The event sink is only checked for null, and INSTANCE is the one shared
 * copy, built with arity 3.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.SlotWriter;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class ApplierSlotsAction extends Lambda implements Function3 {
    public static final ApplierSlotsAction INSTANCE = new ApplierSlotsAction(3);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        NodeEditor nodeEditor = (NodeEditor) obj;
        SlotWriter slotWriter = (SlotWriter) obj2;
        EventSink eventSink = (EventSink) obj3;
        Intrinsics.checkNotNullParameter(nodeEditor, "applier");
        Intrinsics.checkNotNullParameter(slotWriter, "slots");
        Intrinsics.checkNotNullParameter(eventSink, "<anonymous parameter 2>");
        ComposerImpl.applyChanges(slotWriter, nodeEditor, 0);
        // Closing comes after applyChanges, so the writer stays open for the whole time the
        // changes are applied.
        slotWriter.close();
        return Unit.INSTANCE;
    }

    public ApplierSlotsAction(int i) {
        super(i);
    }
}
