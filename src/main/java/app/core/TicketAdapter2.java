/*
 * RecyclerView adapter that shows tickets as EosUiTicket views, with an optional banner row ahead
 * of the item list. While pendingBanner is set, positions shift by one; the banner is bound
 * through XiXoAccessor with the refresh action, TicketTrip items through TicketBinder with the
 * detail callback, and Ticket3 items through TicketViewBinder with the claim and ticket callbacks.
 * items and pendingBanner are public and mutable, and nothing here notifies the RecyclerView when
 * they change.
 */
package app.core;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import eos.uptrade.ui_components.EosUiTicket;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class TicketAdapter2 extends RecyclerView.Adapter {
    public final String trackingIdent;
    public final TicketActionHost ticketCallback;
    public final ClaimTicketCallback claimTicketCallback;
    public final TripClickHandler detailCallback;
    public final Runnable refreshAction;
    /**
     * Starts empty, so the adapter shows nothing, or only the banner, until a list is assigned.
     */
    public List<? extends BaseModel> items = EmptyList.INSTANCE;
    public TicketOverview pendingBanner;

    public final class TicketViewHolder extends RecyclerView.ViewHolder {
        public final EosUiTicket ticket;

        public TicketViewHolder(EosUiTicket eosUiTicket) {
            super(eosUiTicket);
            this.ticket = eosUiTicket;
        }
    }

    /**
     * Only the first three arguments are null-checked; the detail listener and refresh runnable
     * are stored as given.
     */
    public TicketAdapter2(String trackingIdent, TicketActionHost ticketCallback, ClaimTicketCallback claimTicketCallback, TripClickHandler ticketDetailListener, DeferredActionRunnable deferredActionRunnable) {
        Intrinsics.checkNotNullParameter(trackingIdent, "trackingIdent");
        Intrinsics.checkNotNullParameter(ticketCallback, "ticketCallback");
        Intrinsics.checkNotNullParameter(claimTicketCallback, "claimTicketCallback");
        this.trackingIdent = trackingIdent;
        this.ticketCallback = ticketCallback;
        this.claimTicketCallback = claimTicketCallback;
        this.detailCallback = ticketDetailListener;
        this.refreshAction = deferredActionRunnable;
    }

    @Override
    public final int getItemCount() {
        // The banner adds one row: three items plus a banner give a count of four.
        int bannerCount = this.pendingBanner != null ? 1 : 0;
        return items.size() + bannerCount;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates TicketViewHolder instances.
        TicketViewHolder holder = (TicketViewHolder) viewHolder;
        TicketOverview banner = this.pendingBanner;
        EosUiTicket ticket = holder.ticket;
        TicketAdapter2 adapter = this;
        if (banner != null) {
            // The banner, if present, occupies the first position
            if (position == 0) {
                XiXoAccessor instance = XiXoAccessor.INSTANCE;
                String trackingIdent = adapter.trackingIdent;
                instance.getClass();
                XiXoAccessor.bindTicketView(ticket, banner, trackingIdent, adapter.refreshAction);
                return;
            }
            // With a banner, position 2 maps to items index 1.
            position--;
        }
        BaseModel item = this.items.get(position);
        Intrinsics.checkNotNullParameter(item, "model");
        // Items that are neither TicketTrip nor Ticket3 are not bound, so a recycled view keeps its
        // previous content.
        if (item instanceof TicketTrip) {
            TicketBinder.bindTicket(ticket.getContext(), ticket, (TicketTrip) item, adapter.trackingIdent, adapter.detailCallback);
        } else if (item instanceof Ticket3) {
            TicketViewBinder.bindTicket(ticket.getContext(), holder.ticket, (Ticket3) item, adapter.trackingIdent, adapter.claimTicketCallback, adapter.ticketCallback);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        EosUiTicket ticket = new EosUiTicket(context);
        // Full parent width with content height; padding comes from dimension resources,
        // horizontal on the sides and vertical on top and bottom.
        ticket.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ticket.setPadding((int) parent.getContext().getResources().getDimension(R.dimen.eos_ms_eos_ticket_list_ticket_padding_horizontal),
                (int) parent.getContext().getResources().getDimension(R.dimen.eos_ms_eos_ticket_list_ticket_padding_vertical),
                (int) parent.getContext().getResources().getDimension(R.dimen.eos_ms_eos_ticket_list_ticket_padding_horizontal),
                (int) parent.getContext().getResources().getDimension(R.dimen.eos_ms_eos_ticket_list_ticket_padding_vertical));
        return new TicketViewHolder(ticket);
    }
}
