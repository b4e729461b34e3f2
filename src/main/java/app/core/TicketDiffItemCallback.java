/*
 * Tells DiffUtil how to match TicketUser rows: equal ids mark the same row, and equals decides
 * whether that row must be rebound.
 */
package app.core;

import androidx.recyclerview.widget.DiffUtil;

public final class TicketDiffItemCallback extends DiffUtil.ItemCallback<TicketUser> {

    @Override
    public boolean areItemsTheSame(TicketUser oldItem, TicketUser newItem) {
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean areContentsTheSame(TicketUser oldItem, TicketUser newItem) {
        return oldItem.equals(newItem);
    }
}
