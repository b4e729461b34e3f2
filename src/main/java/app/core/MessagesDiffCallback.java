package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class MessagesDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        return Intrinsics.areEqual((MessageBox) obj, (MessageBox) obj2);
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        // Compares only the type, so two boxes of the same type match here.
        MessageBox messageBox = (MessageBox) obj;
        MessageBox messageBox2 = (MessageBox) obj2;
        return Intrinsics.areEqual(messageBox.type, messageBox2.type);
    }
}
