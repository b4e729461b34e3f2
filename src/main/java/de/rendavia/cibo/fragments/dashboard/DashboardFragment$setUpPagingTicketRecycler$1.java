package de.rendavia.cibo.fragments.dashboard;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardFragment$setUpPagingTicketRecycler$1 extends LinearLayoutManager {
    public final float widthFraction = 0.86f;

    /**
     * A horizontal, not reversed layout; every instance is built the same way.
     */
    public DashboardFragment$setUpPagingTicketRecycler$1(Context context) {
        super(context, RecyclerView.HORIZONTAL, false);
    }

    // Gives every item a fixed fraction of the layout's width.
    @Override
    public final boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        Intrinsics.checkNotNullParameter(lp, "lp");
        // The int cast truncates: with a width of 1000 the item is 860 wide, and with 1001 it is
        // still 860.
        lp.width = (int) (getWidth() * this.widthFraction);
        return true;
    }
}
