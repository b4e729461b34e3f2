/*
 * RecyclerView holder that only wraps an EosUiEmptyCard as its item view and binds nothing.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

import eos.uptrade.ui_components.EosUiEmptyCard;

public final class EmptyViewHolder extends RecyclerView.ViewHolder {

    public EmptyViewHolder(EosUiEmptyCard emptyCard) {
        super(emptyCard);
    }
}
