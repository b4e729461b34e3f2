/*
 * A list row whose item view is the binding's first text view. It keeps the binding for filling in
 * text.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

public final class PlainMessageViewHolder extends RecyclerView.ViewHolder {
    public final TextPairBinding binding;

    public PlainMessageViewHolder(TextPairBinding binding) {
        super(binding.firstText);
        this.binding = binding;
    }
}
