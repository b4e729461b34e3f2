/*
 * Binding that holds a progress bar and a recycler view, both fixed at construction, under the
 * ButtonBinding interface.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

import eos.uptrade.ui_components.EosUiProgressbar;

public final class ProgressRecyclerBinding implements ButtonBinding{
    public final EosUiProgressbar progressBar;
    public final RecyclerView recyclerView;

    public ProgressRecyclerBinding(EosUiProgressbar pb, RecyclerView rv) {
        progressBar = pb;
        recyclerView = rv;
    }
}
