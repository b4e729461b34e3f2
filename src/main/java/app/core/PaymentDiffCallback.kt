/*
 * Lets RecyclerView's DiffUtil match payment overview items. Payment rows count as the same row
 * when their paymentId matches. Any other item matches only itself, as the same instance.
 */
package app.core

import androidx.recyclerview.widget.DiffUtil
import app.core.PaymentOverviewViewModel.Item

internal object PaymentDiffCallback : DiffUtil.ItemCallback<Item>() {
    override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean =
        if (oldItem is Item.PaymentItem && newItem is Item.PaymentItem) oldItem.paymentId == newItem.paymentId
        else oldItem === newItem

    /**
     * Content equality uses equals, so a row with the same paymentId but changed data is rebound,
     * not moved.
     */
    override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean = oldItem == newItem
}
