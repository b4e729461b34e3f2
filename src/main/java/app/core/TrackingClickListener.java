/*
 * On click, logs the stored event name with the tracker from TrackerRegistry, then passes the
 * trip's ticket id to the handler.
 */
package app.core;

import android.view.View;

public final class TrackingClickListener implements View.OnClickListener {
    public final TripClickHandler handler;
    public final TicketTrip details;
    public final String eventName;

    public TrackingClickListener(TripClickHandler handler, TicketTrip details, String eventName) {
        this.handler = handler;
        this.details = details;
        this.eventName = eventName;
    }

    @Override
    public final void onClick(View v) {
        // The event is tracked before the handler runs, so it is recorded even if the handler
        // throws.
        TrackerRegistry.getTracker().trackEventWithDetail(this.eventName, null);
        this.handler.onTripClick(this.details.ticketId);
    }
}
