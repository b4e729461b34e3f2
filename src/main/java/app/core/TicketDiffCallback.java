/*
 * Tells DiffUtil how to compare TicketItem rows: the same item means the same reference, the same
 * contents means equal by equals.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class TicketDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        TicketItem ticketItem = (TicketItem) oldItem;
        TicketItem otherTicketItem = (TicketItem) newItem;
        return Intrinsics.areEqual(ticketItem, otherTicketItem);
    }

    /**
     * Reference identity means a rebuilt but equal ticket counts as a new item, so DiffUtil
     * removes and reinserts it.
     */
    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        TicketItem ticketItem = (TicketItem) oldItem;
        TicketItem otherTicketItem = (TicketItem) newItem;
        return ticketItem == otherTicketItem;
    }
}
