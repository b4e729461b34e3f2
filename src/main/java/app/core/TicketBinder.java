/*
 * Fills an EosUiTicket view from a TicketTrip: a tracking click listener, an ACTIVE or UPCOMING
 * state, the text fields and a validity progress value. Times are compared against the current
 * time from ServiceLocator's network time utilities.
 */
package app.core;

import android.content.Context;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import eos.uptrade.ui_components.EosUiTicket;

public class TicketBinder {

    public static void bindTicket(Context context, EosUiTicket uiTicket, TicketTrip trip, String source, TripClickHandler ticketHandler) {
        uiTicket.setOnClickListener(new TrackingClickListener(ticketHandler, trip, source));
        uiTicket.setOnLongClickListener(null);
        long now = ServiceLocator.get(context).getNetworkTimeUtils().currentTime();
        EosUiTicket.TicketState ticketState;
        // Any time outside the validity window, whether before it starts or after it has ended, is
        // shown as UPCOMING. Only a time within [validFrom, validTo] is ACTIVE.
        if (trip.getValidFrom().getTime() > now || trip.getValidTo().getTime() < now) {
            ticketState = EosUiTicket.TicketState.UPCOMING;
        } else {
            ticketState = EosUiTicket.TicketState.ACTIVE;
        }

        uiTicket.setTicketState(ticketState);
        uiTicket.setHasTicketStack(true);
        uiTicket.setHeadlineText(trip.getName());
        uiTicket.setSubtitleText(trip.getDescription());
        if (ticketState == EosUiTicket.TicketState.DOWNLOADING) {
            uiTicket.setProgressbarText(context.getString(R.string.eos_ms_tickeos_ticketstatus_loading));
        } else {
            uiTicket.setProgressbarText(trip.getValidityText());
        }

        // The time is read again here rather than reusing the earlier value.
        long progressTime = ServiceLocator.get(context).getNetworkTimeUtils().currentTime();
        // A zero or negative window skips progress so that nothing is divided by zero. Example:
        // with validity from 1000 to 3000 ms and a current time of 1500, the progress is
        // 500/2000·100 = 25. Outside the window the value falls below 0 or rises above 100 and is
        // not clamped.
        if (trip.getValidTo().getTime() - trip.getValidFrom().getTime() > 0L) {
          uiTicket.setProgress((int)(((double)progressTime - trip.getValidFrom().getTime()) / (trip.getValidTo().getTime() - trip.getValidFrom().getTime()) * 100.0));
        }
    }
}
