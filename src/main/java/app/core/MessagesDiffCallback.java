/*
 * DiffUtil callback for MessageBox lists: two items count as the same item when their type fields
 * are equal, and as unchanged when the whole objects are equal.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class MessagesDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return Intrinsics.areEqual((MessageBox) oldItem, (MessageBox) newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        MessageBox messageBox = (MessageBox) oldItem;
        MessageBox messageBox2 = (MessageBox) newItem;
        return Intrinsics.areEqual(messageBox.type, messageBox2.type);
    }
}
