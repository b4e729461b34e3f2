/*
 * Dialog button handler that closes the ticket activity. The only constructor sets finishOnClick
 * to true, so clicking any button calls finish() on the stored activity.
 */
package app.core;

import android.app.Activity;
import android.content.DialogInterface;

import de.rendavia.mticket.ticket.TickeosTicketActivity;

public final class FinishOnClickListener implements DialogInterface.OnClickListener {
    public final TickeosTicketActivity activity;
    public final boolean finishOnClick;

    public FinishOnClickListener(TickeosTicketActivity tickeosTicketActivity) {
        this.activity = tickeosTicketActivity;
        this.finishOnClick = true;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        TickeosTicketActivity.Companion.getClass();
        Activity activity = this.activity;
        if (this.finishOnClick) {
            activity.finish();
        } else {
            activity.getClass();
        }
    }
}
