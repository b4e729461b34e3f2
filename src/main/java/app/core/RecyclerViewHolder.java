/*
 * Binding that holds a single recycler view under the ButtonBinding interface.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewHolder implements ButtonBinding {
    public final RecyclerView recyclerView;

    public RecyclerViewHolder(RecyclerView rv) {
        recyclerView = rv;
    }
}
