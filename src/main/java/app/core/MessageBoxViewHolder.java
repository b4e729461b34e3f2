/*
 * RecyclerView holder whose item view is the binding's messageBox; it keeps the binding for later
 * binds.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

public final class MessageBoxViewHolder extends RecyclerView.ViewHolder {
    public final MessageBoxPresenter binding;

    public MessageBoxViewHolder(MessageBoxPresenter binding) {
        super(binding.messageBox);
        this.binding = binding;
    }
}
