/*
 * A RecyclerView adapter that shows a mixed list of trips and tickets with a single view type.
 * Each row is an EosUiTicket padded with dimension resources. When a row is bound, the holder
 * dispatches on the model type to TripRowHelper or TicketRowHelper, passing along the callbacks
 * and the tracking identifier. On the ticket path, the app.core claim callback is wrapped in the
 * ticket package's claim callback.
 */
package de.rendavia.mticket.fragment.ticketlist;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.core.BaseModel;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.model.trip.Trip;
import app.core.ClaimTicketCallback;

import eos.DimenIds;
import eos.uptrade.ui_components.EosUiTicket;

import java.util.List;

public class TicketListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "TicketListAdapter";

    /**
     * Held by reference, so later changes to the caller's list show up once the adapter is
     * notified. It may be null, in which case getItemCount returns 0.
     */
    private final List<BaseModel> mTicketsAndTrips;
    private final String mTrackingIdent;
    private final TicketViewHolderCallback mTicketViewHolderCallback;
    private final ClaimTicketCallback mClaimTicketCallback;
    private final TripViewHolderCallback mTripViewHolderCallback;

    public TicketListAdapter(List<BaseModel> ticketsAndTrips, String trackingIdent,
                             TicketViewHolderCallback ticketViewHolderCallback,
                             ClaimTicketCallback claimTicketCallback,
                             TripViewHolderCallback tripViewHolderCallback) {
        // Save the needed data into member variables.
        mTicketsAndTrips = ticketsAndTrips;
        mTrackingIdent = trackingIdent;
        mTicketViewHolderCallback = ticketViewHolderCallback;
        mClaimTicketCallback = claimTicketCallback;
        mTripViewHolderCallback = tripViewHolderCallback;
    }

    @Override
    public int getItemCount() {
        if (mTicketsAndTrips != null) {
            return mTicketsAndTrips.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Positions beyond the list and holders that do not implement the bind interface are
        // skipped, so no exception is thrown.
        if (position < mTicketsAndTrips.size()
                && holder instanceof TicketListViewHolderInterface) {
            ((TicketListViewHolderInterface) holder).bind(
                    mTicketViewHolderCallback, mClaimTicketCallback, mTripViewHolderCallback,
                    mTicketsAndTrips.get(position), mTrackingIdent);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        EosUiTicket eosUiTicket = new EosUiTicket(viewGroup.getContext());
        // Each row takes the full width and is as tall as its content.
        eosUiTicket.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Horizontal padding is applied left and right, and vertical padding top and bottom.
        // getDimension returns pixels as a float, which the cast truncates.
        eosUiTicket.setPadding(
                (int) viewGroup.getContext().getResources().getDimension(DimenIds.eos_ms_eos_ticket_list_ticket_padding_horizontal),
                (int) viewGroup.getContext().getResources().getDimension(DimenIds.eos_ms_eos_ticket_list_ticket_padding_vertical),
                (int) viewGroup.getContext().getResources().getDimension(DimenIds.eos_ms_eos_ticket_list_ticket_padding_horizontal),
                (int) viewGroup.getContext().getResources().getDimension(DimenIds.eos_ms_eos_ticket_list_ticket_padding_vertical)
        );
        return new TicketListViewHolder(eosUiTicket);
    }

    public static class TicketListViewHolder extends RecyclerView.ViewHolder implements TicketListViewHolderInterface {
        TicketListViewHolder(@NonNull EosUiTicket eosUiTicket) {
            super(eosUiTicket);
        }

        @Override
        public void bind(
                TicketViewHolderCallback ticketViewHolderCallback,
                ClaimTicketCallback claimTicketCallback,
                TripViewHolderCallback tripViewHolderCallback,
                BaseModel baseModel, String trackingIdent) {
            // A null model leaves a recycled row showing whatever was bound to it last.
            if (baseModel != null) {
                // Trip is checked before BaseTicketMeta, and models of any other type are not
                // drawn.
                if (baseModel instanceof Trip) {
                    TripRowHelper.updateViewHolder(itemView.getContext(),
                            (EosUiTicket) itemView, (Trip) baseModel, trackingIdent, tripViewHolderCallback);
                } else if (baseModel instanceof BaseTicketMeta) {
                    TicketRowHelper.updateViewHolder(itemView.getContext(),
                            (EosUiTicket) itemView, (BaseTicketMeta) baseModel, trackingIdent, new de.rendavia.mticket.ticket.ClaimTicketCallback() {
                                @Override
                                public void onClaiming() {
                                    claimTicketCallback.onLoadingStarted();
                                }

                                @Override
                                public void onClaimed(String successMessage, String errorMessage) {
                                    claimTicketCallback.onTransferResult(successMessage, errorMessage);
                                }
                            },
                            ticketViewHolderCallback);
                }
            }
        }
    }

    /**
     * onBindViewHolder binds any holder that implements this interface, whatever its concrete
     * class.
     */
    interface TicketListViewHolderInterface {
        void bind(TicketViewHolderCallback ticketViewHolderCallback,
                  ClaimTicketCallback claimTicketCallback,
                  TripViewHolderCallback tripViewHolderCallback,
                  BaseModel baseModel, String trackingIdent);
    }
}
