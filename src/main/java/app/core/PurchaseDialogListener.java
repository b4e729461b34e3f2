/*
 * A dialog choice item that, when picked, logs a tracking event and then passes its stored
 * context, ticket, tag and callback to TicketViewBinder.onTicketClicked. All four values are fixed
 * at construction, and the index of the clicked item is not used.
 */
package app.core;

import android.content.Context;
import android.content.DialogInterface;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

class PurchaseDialogListener extends AlertDialogFactory.ChoiceItem {
    public final Context context;
    public final Ticket3 ticket;
    public final String tag;
    public final ClaimTicketCallback callback;

    public PurchaseDialogListener(CharSequence charSequence, Context context, Ticket3 ticket, String str, ClaimTicketCallback claimTicketCallback) {
        super(charSequence);
        this.context = context;
        this.ticket = ticket;
        this.tag = str;
        this.callback = claimTicketCallback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Tracker tracker = TrackerRegistry.getTracker();
        Context context = this.context;
        // The event text comes from a string resource, so it follows the app's localization.
        // Tracking runs first, so the event is recorded even if the ticket handling afterwards
        // throws.
        tracker.trackEventWithDetail(context.getString(R.string.eos_ms_tickeos_tracking_ticket_list_listitem_purchase_dialog), null);
        TicketViewBinder.onTicketClicked(context, this.ticket, this.tag, this.callback);
    }
}
