/*
 * Fills an EosUiTicket row from a Trip. A tap records a tracking event and passes the trip's
 * database id to TripViewHolderCallback, and long press is disabled. The state is ACTIVE while the
 * current real time lies within validFrom..validTo and UPCOMING otherwise. The row is drawn as a
 * stack, shows the trip's name, description and validity text, and shows elapsed progress in
 * percent.
 */
package de.rendavia.mticket.fragment.ticketlist;

import android.content.Context;

import de.rendavia.mticket.common.ServiceUtils;
import de.rendavia.mticket.model.trip.Trip;
import de.rendavia.mticket.tracking.Tracking;

import eos.StringIds;
import eos.uptrade.ui_components.EosUiTicket;

public class TripRowHelper {

    private static final String TAG = TripRowHelper.class.getSimpleName();

    /**
     * Millisecond durations: one minute is 60 000 ms, one hour is 3 600 000 ms, and one day is 86
     * 400 000 ms.
     */
    private static final long MINUTE_MS = 60 * 1000L;
    private static final long HOUR_MS = 60 * MINUTE_MS;
    private static final long DAY_MS = 24 * HOUR_MS;

    private TripRowHelper() {
    }

    /**
     * Only two outcomes exist, so a trip that has already ended also shows as UPCOMING.
     */
    private static EosUiTicket.TicketState getTripState(Trip trip) {
        if (isValid(trip)) {
            return EosUiTicket.TicketState.ACTIVE;
        } else {
            return EosUiTicket.TicketState.UPCOMING;
        }
    }

    private static void handleTripClick(TripViewHolderCallback callback, Trip trip, String trackingIdent) {
        Tracking.getTracker().trackListItemEvent(trackingIdent, null);

        callback.onTripClicked(trip.getDatabaseId());
    }

    /**
     * Both bounds are inclusive: a trip is valid at exactly validFrom and at exactly validTo.
     */
    private static boolean isValid(Trip trip) {
        long time = ServiceUtils.getRealTime();
        return trip.getValidFrom().getTime() <= time && trip.getValidTo().getTime() >= time;
    }

    public static void updateViewHolder(Context context, EosUiTicket eosUiTicket, Trip trip, String trackingIdent, TripViewHolderCallback callback) {
        eosUiTicket.setOnClickListener(view -> handleTripClick(callback, trip, trackingIdent));
        // Clears any long-press listener left from an earlier bind, because trips offer no option
        // menu.
        eosUiTicket.setOnLongClickListener(null);


        final EosUiTicket.TicketState ticketState = getTripState(trip);

        eosUiTicket.setTicketState(ticketState);
        eosUiTicket.setHasTicketStack(Boolean.TRUE);
        eosUiTicket.setHeadlineText(trip.getName());
        eosUiTicket.setSubtitleText(trip.getDescription());


        if (ticketState == EosUiTicket.TicketState.DOWNLOADING) {
            eosUiTicket.setProgressbarText(context.getString(StringIds.eos_ms_tickeos_ticketstatus_loading));
        } else {
            eosUiTicket.setProgressbarText(trip.getValidityText());
        }

        long time = ServiceUtils.getRealTime();

        // Same elapsed-percentage formula as for ticket rows, guarded against an empty or reversed
        // window and not clamped. Example: a two-hour window with 30 minutes elapsed gives 1 800
        // 000 / 7 200 000 × 100 = 25.
        if ((trip.getValidTo().getTime() - trip.getValidFrom().getTime()) > 0) {
            eosUiTicket.setProgress((int) (
                    (time - trip.getValidFrom().getTime()) / (double) (trip.getValidTo().getTime() - trip.getValidFrom().getTime()) * 100
            ));
        }
    }
}
