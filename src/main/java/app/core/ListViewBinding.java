/*
 * Holds the RecyclerView and SwipeRefreshLayout of a pull-to-refresh list screen. It only keeps
 * the two references and does no inflation or setup.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ListViewBinding implements ButtonBinding {
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public ListViewBinding(RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
