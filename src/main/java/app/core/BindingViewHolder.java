/*
 * RecyclerView view holder that keeps its binding and uses the binding's topDivider view as the
 * item's root view.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final DividerBinding binding;

    public BindingViewHolder(DividerBinding dividerBinding) {
        super(dividerBinding.topDivider);
        this.binding = dividerBinding;
    }
}
