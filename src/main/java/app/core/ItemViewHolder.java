/*
 * RecyclerView holder for one title row; the binding's titleItem view becomes the holder's item
 * view.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final TitleRowBinding binding;

    public ItemViewHolder(TitleRowBinding binding) {
        super(binding.titleItem);
        this.binding = binding;
    }

}
