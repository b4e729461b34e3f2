/*
 * Pairs a RecyclerView with a button as one binding; both references are final and set once in the
 * constructor.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

import eos.uptrade.ui_components.EosUiButton;

public final class RecyclerButtonHolder implements ButtonBinding {

    public final EosUiButton button;

    public final RecyclerView recyclerView;

    public RecyclerButtonHolder(RecyclerView recyclerView, EosUiButton button) {
        this.recyclerView = recyclerView;
        this.button = button;
    }
}
