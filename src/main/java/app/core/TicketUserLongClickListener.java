/*
 * Long-click handler that opens a context popup for one ticket user in a station list row,
 * anchored at the row's listItem view.
 */
package app.core;

import android.view.View;
import android.widget.PopupMenu;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import kotlin.jvm.internal.Intrinsics;

public final class TicketUserLongClickListener implements View.OnLongClickListener {
    public final StationAdapter.StationViewHolder holder;
    public final TicketUser ticketUser;

    public TicketUserLongClickListener(StationAdapter.StationViewHolder stationViewHolder, TicketUser ticketUser2) {
        this.holder = stationViewHolder;
        this.ticketUser = ticketUser2;
    }

    @Override
    public final boolean onLongClick(View view) {
        StationAdapter.StationViewHolder.Companion stationViewHolderCompanion = StationAdapter.StationViewHolder.Companion;
        StationAdapter.StationViewHolder stationViewHolder = this.holder;
        TicketUser ticketUser2 = this.ticketUser;
        Intrinsics.checkNotNullParameter(stationViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(ticketUser2, "$ticketUser");
        // The menu uses the item view's context and anchors to listItem. Its click listener is
        // built from the same holder and user, so menu choices act on the user that was
        // long-pressed. The listener is attached and the menu inflated before show().
        PopupMenu popupMenu = new PopupMenu(stationViewHolder.itemView.getContext(), stationViewHolder.listItem);
        popupMenu.setOnMenuItemClickListener(new TicketUserMenuItemClickListener(stationViewHolder, ticketUser2));
        popupMenu.getMenuInflater().inflate(R.menu.eos_ms_tickeos_fragment_ticketuser_context, popupMenu.getMenu());
        popupMenu.show();
        // Returning true marks the long click as consumed.
        return true;
    }
}
