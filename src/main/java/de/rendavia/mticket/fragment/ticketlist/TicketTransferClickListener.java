package de.rendavia.mticket.fragment.ticketlist;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;

import de.rendavia.mticket.internal.TickeosLibraryInternal;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.ticket.ClaimTicketCallback;

/**
 * Confirm button of the transfer dialog: claims the ticket for this device.
 */
public class TicketTransferClickListener implements DialogInterface.OnClickListener {

    private final Context context;
    private final BaseTicketMeta baseTicketMeta;
    private final ClaimTicketCallback claimTicketCallback;

    public TicketTransferClickListener(Context context, BaseTicketMeta baseTicketMeta, @NonNull ClaimTicketCallback claimTicketCallback) {
        this.context = context;
        this.baseTicketMeta = baseTicketMeta;
        this.claimTicketCallback = claimTicketCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        TickeosLibraryInternal.claimTicket(context, baseTicketMeta, claimTicketCallback);
    }
}
