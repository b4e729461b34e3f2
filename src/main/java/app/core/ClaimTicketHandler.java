package app.core;

import android.content.Context;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.Collection;

/**
 * Handles the answer to a claim request. Claimed tickets are stored, the old ticket is marked and
 * the ticket sync listeners are told; the callback gets either the success message or an error.
 */
public final class ClaimTicketHandler {
    public final Context context;
    public final Ticket3 ticket;
    public final ClaimTicketCallback callback;
    public final Collection<? extends ViewCallbacks> listeners;

    public ClaimTicketHandler(Context context, Ticket3 ticket, ClaimTicketCallback callback, Collection<? extends ViewCallbacks> listeners) {
        this.context = context;
        this.ticket = ticket;
        this.callback = callback;
        this.listeners = listeners;
    }

    public final void onResult(ApiResponse2<TicketsResult> response) {
        TicketsResult result = response.body;
        if (result != null) {
            if (result.hasTickets()) {
                TicketStorageHelper storageHelper = ServiceLocator.get(context).getTicketStorageHelper();
                // Once the claimed tickets are stored, the old ticket is marked and the listeners
                // hear of the finished sync.
                storageHelper.storeTicketsAsync(result.getTickets(), new TicketUpdateTask(storageHelper, ticket, listeners, result));
                callback.onTransferResult(result.getMessage(), null);
            } else if (result.hasMessage()) {
                callback.onTransferResult(null, result.getMessage());
            } else {
                callback.onTransferResult(null, context.getString(R.string.eos_ms_error_unknown_error_occured));
            }
            return;
        }
        HttpResponseStatus status = response.rawResponse != null ? response.rawResponse.getStatus() : null;
        if (status != null && status.getServerMessage() != null) {
            callback.onTransferResult(null, status.getServerMessage());
        } else if (status != null && status.hasException()) {
            callback.onTransferResult(null, status.getExceptionMessage());
        } else {
            callback.onTransferResult(null, context.getString(R.string.eos_ms_error_unknown_error_occured));
        }
    }
}
