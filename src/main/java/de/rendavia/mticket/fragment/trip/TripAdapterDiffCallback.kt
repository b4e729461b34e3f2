/*
 * Decides how ListAdapter matches old and new trip rows: identity picks the matching items, and
 * equals compares their contents.
 */
package de.rendavia.mticket.fragment.trip

import androidx.recyclerview.widget.DiffUtil

class TripAdapterDiffCallback : DiffUtil.ItemCallback<TripTicketListElement>() {
    override fun areItemsTheSame(
        oldItem: TripTicketListElement,
        newItem: TripTicketListElement
    ): Boolean {
        // Only the same instance counts, so an equal but newly built element is treated as a
        // removal plus an insertion.
        return oldItem === newItem
    }

    override fun areContentsTheSame(
        oldItem: TripTicketListElement,
        newItem: TripTicketListElement
    ): Boolean {
        return oldItem == newItem
    }
}
