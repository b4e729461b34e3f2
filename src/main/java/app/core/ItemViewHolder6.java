/*
 * Recycler view holder keeping an item row binding, whose root view becomes the holder's view,
 * together with the list item it shows.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder6 extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final ItemRowBinding binding;
    public final ItemList.ListItem item;

    public ItemViewHolder6(ItemRowBinding itemRowBinding, ItemList.ListItem listItem) {
        super(itemRowBinding.root);
        this.binding = itemRowBinding;
        this.item = listItem;
    }
}
