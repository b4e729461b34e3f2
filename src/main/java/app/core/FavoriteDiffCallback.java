/*
 * Tells DiffUtil how to compare favourites: by identity for same item, by equals for same
 * contents.
 */
package app.core;

import androidx.recyclerview.widget.DiffUtil;

public final class FavoriteDiffCallback extends DiffUtil.ItemCallback<BaseFavorite> {

    @Override
    public boolean areItemsTheSame(BaseFavorite oldItem, BaseFavorite newItem) {
        // Reference equality, so an equal but newly built favourite counts as removed and
        // inserted.
        return oldItem == newItem;
    }

    @Override
    public boolean areContentsTheSame(BaseFavorite oldItem, BaseFavorite newItem) {
        return oldItem.equals(newItem);
    }
}
