/*
 * Click listener tied to one station view holder and one ticket user; a click passes that user to
 * the holder's onClick callback through onTicketAdded.
 */
package app.core;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class TicketUserClickListener implements View.OnClickListener {
    public final StationAdapter.StationViewHolder owner;
    public final TicketUser ticketUser;

    public TicketUserClickListener(StationAdapter.StationViewHolder stationViewHolder, TicketUser ticketUser) {
        this.owner = stationViewHolder;
        this.ticketUser = ticketUser;
    }

    @Override
    public final void onClick(View view) {
        StationAdapter.StationViewHolder.Companion companion = StationAdapter.StationViewHolder.Companion;
        StationAdapter.StationViewHolder stationViewHolder = this.owner;
        // Checks that the captured holder and user are non-null before calling back; the clicked
        // view is not read.
        Intrinsics.checkNotNullParameter(stationViewHolder, "this$0");
        TicketUser ticketUser = this.ticketUser;
        Intrinsics.checkNotNullParameter(ticketUser, "$ticketUser");
        stationViewHolder.onClick.onTicketAdded(ticketUser);
    }
}
