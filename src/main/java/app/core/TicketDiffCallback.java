package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class TicketDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        TicketItem ticketItem = (TicketItem) obj;
        TicketItem otherTicketItem = (TicketItem) obj2;
        return Intrinsics.areEqual(ticketItem, otherTicketItem);
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        TicketItem ticketItem = (TicketItem) obj;
        TicketItem otherTicketItem = (TicketItem) obj2;
        return ticketItem == otherTicketItem;
    }
}
