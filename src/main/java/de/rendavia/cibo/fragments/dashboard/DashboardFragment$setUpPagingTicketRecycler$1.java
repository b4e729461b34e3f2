package de.rendavia.cibo.fragments.dashboard;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.Intrinsics;

public final class DashboardFragment$setUpPagingTicketRecycler$1 extends LinearLayoutManager {
    public final float widthFraction = 0.86f;

    /**
     * The value passed to super is fixed, so every instance is built the same way.
     */
    public DashboardFragment$setUpPagingTicketRecycler$1() {
        super(0);
    }

    // Gives every item a fixed fraction of the layout's width.
    @Override
    public final boolean f(RecyclerView.n lp) {
        Intrinsics.checkNotNullParameter(lp, "lp");
        // The int cast truncates: with n = 1000 the width is 860, and with n = 1001 it is still
        // 860.
        lp.width = (int) (this.n * this.widthFraction);
        return true;
    }
}
