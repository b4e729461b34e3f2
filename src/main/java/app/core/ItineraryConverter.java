package app.core;

import android.content.Context;

/**
 * Produces a NotificationBuilder from a context, a builder and an event status.
 */
public interface ItineraryConverter {

	public NotificationBuilder convert(Context context, NotificationBuilder aBuilder, EventStatus aEventStatus);

}
