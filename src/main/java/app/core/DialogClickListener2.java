/*
 * Handles a click on a dialog choice item by passing the stored ticket to a shared
 * TicketNotificationManager. The manager is created lazily from the context of whichever listener
 * is clicked first, and later clicks reuse it.
 */
package app.core;

import android.content.Context;
import android.content.DialogInterface;

class DialogClickListener2 extends AlertDialogFactory.ChoiceItem {
    public final Context context;
    public final Ticket3 listener;

    public DialogClickListener2(CharSequence charSequence, Context context, Ticket3 ticket3) {
        super(charSequence);
        this.context = context;
        this.listener = ticket3;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (TicketNotificationManager.instance == null) {
            TicketNotificationManager.instance = new TicketNotificationManager(this.context);
        }
        TicketNotificationManager.instance.onTicketCreated(this.listener);
    }
}
