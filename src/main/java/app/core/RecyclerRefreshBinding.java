/*
 * Groups a RecyclerView and a SwipeRefreshLayout as a ButtonBinding, keeping both references and
 * nothing else.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RecyclerRefreshBinding implements ButtonBinding {
    public final SwipeRefreshLayout swipeRefresh;

    public final RecyclerView recyclerView;

    /**
     * Takes the RecyclerView first, the reverse of the field order.
     */
    public RecyclerRefreshBinding(RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        swipeRefresh = swipeRefreshLayout;
        this.recyclerView = recyclerView;
    }
}
