/*
 * Three-argument callback that uses only its second argument, a SlotWriter. It writes one group
 * containing a single slot, whose value is the stored slot resolved against the stored option.
 */
package app.core;

import androidx.compose.ui.input.pointer.NodeParent;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SlotInvoker extends Lambda implements Function3 {
    public final Rect2 slot;
    public final IntOption option;

    public SlotInvoker(Rect2 slot, IntOption option) {
        super(3);
        this.slot = slot;
        this.option = option;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        IFeature2 iFeature2 = (IFeature2) obj;
        SlotWriter slotWriter = (SlotWriter) obj2;
        NodeParent nodeParent = (NodeParent) obj3;
        // The first and third arguments are only null-checked and then ignored.
        Intrinsics.checkNotNullParameter(iFeature2, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(slotWriter, "slots");
        Intrinsics.checkNotNullParameter(nodeParent, "<anonymous parameter 2>");
        // startGroup and endGroup must stay paired around the write so the writer's group
        // structure stays balanced.
        slotWriter.startGroup();
        IntOption intOption = this.option;
        intOption.getClass();
        Rect2 rect2 = this.slot;
        Intrinsics.checkNotNullParameter(rect2, "slots");
        slotWriter.writeSlot(rect2, rect2.resolve(intOption));
        slotWriter.endGroup();
        return Unit.INSTANCE;
    }
}
