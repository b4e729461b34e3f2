/*
 * Tells a RecyclerView ListAdapter when two favorites are the same row and when that row must be
 * redrawn.
 */
package de.rendavia.mticket.buyticket.favorite

import androidx.recyclerview.widget.DiffUtil
import de.rendavia.mticket.model.product.BaseFavorite

class BaseFavoriteDiffCallback : DiffUtil.ItemCallback<BaseFavorite>() {

    override fun areItemsTheSame(oldItem: BaseFavorite, newItem: BaseFavorite): Boolean {
        // Compares identity, so equal objects from a fresh load still count as different rows.
        return oldItem === newItem
    }

    override fun areContentsTheSame(oldItem: BaseFavorite, newItem: BaseFavorite) = oldItem == newItem
}
