/*
 * RecyclerView holder for a date header row; the binding's first view serves as the item view.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

public final class DateHeaderViewHolder extends RecyclerView.ViewHolder {
    public final TextViewPair binding;

    public DateHeaderViewHolder(TextViewPair binding) {
        super(binding.first);
        this.binding = binding;
    }
}
