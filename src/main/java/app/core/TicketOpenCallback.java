/*
 * Opens a ticket screen once a Ticket3 lookup finishes. If the ticket's locked flag is set, it
 * opens the in-app ticket activity when the current backend supports beacon ticket inspection or
 * ticket sync, and otherwise an intent from the service locator coloured with the theme's primary
 * and on-primary colours. A null or unlocked ticket only logs a TicketNotFoundException.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import com.google.android.material.color.MaterialColors;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.exception.TicketNotFoundException;
import de.rendavia.mticket.ticket.TickeosTicketActivity;


public final class TicketOpenCallback implements EventHandler3 {

    public final String ticketId;
    public final Context context;

    public TicketOpenCallback(Context context, String eventId) {
        this.ticketId = eventId;
        this.context = context;
    }

    @Override
    public final void handle(Ticket3 ticket) {
        if (ticket != null && ticket.locked) {
            if (BackendRegistry.getCurrentBackend().hasBeaconTicketInspection() || BackendRegistry.getCurrentBackend().hasTicketSync2()) {
                Intent intent = new Intent(context, TickeosTicketActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP reuses a running instance of the activity in the task
                // and closes the activities above it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("ticket", ticketId);
                context.startActivity(intent);
            } else {
                String _intentExtraComponentGetter = "de.rendavia.mobility.core.COMPONENT_GETTER";
                // Black and white are the fallback colours when the theme lacks the attribute.
                final int color = MaterialColors.getColor(context, R.attr.colorPrimary, Color.BLACK);
                final int colorOnPrimary = MaterialColors.getColor(context, eos.uptrade.ui_components.R.attr.colorOnPrimary, Color.WHITE);
                context.startActivity(ServiceLocator.get(context).ticketIntents()
                        .createIntent("ticket", ticketId, color, colorOnPrimary)
                        .putExtra(_intentExtraComponentGetter, EmptyParcelable.INSTANCE));
            }
        } else {
            try {
                // The exception is thrown and caught at once, so the caller sees no error and only
                // the stack trace is printed.
                throw new TicketNotFoundException(ticketId);
            } catch (TicketNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
