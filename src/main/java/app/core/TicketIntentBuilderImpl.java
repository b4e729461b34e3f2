/*
 * Builds the intent that opens TicketActivity for one ticket, carrying the source key and ticket
 * id and, when given, the two colours as int extras.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import de.rendavia.mobility.ticket.ui.common.TicketActivity;

public final class TicketIntentBuilderImpl {
    public final Context context;

    public TicketIntentBuilderImpl(Context context) {
        this.context = context;
    }

    public final Intent build(String sourceKey, String ticketId, Integer primaryColor, Integer onPrimaryColor) {
        Intent intent = new Intent(context, TicketActivity.class);
        intent.putExtra("sourceKey", sourceKey);
        intent.putExtra("ticketId", ticketId);
        // A null colour leaves its extra out instead of writing a default, so the receiver finds
        // no such extra at all.
        if (primaryColor != null) {
            intent.putExtra("primaryColor", primaryColor.intValue());
        }
        if (onPrimaryColor != null) {
            intent.putExtra("onPrimaryColor", onPrimaryColor.intValue());
        }
        return intent;
    }
}
