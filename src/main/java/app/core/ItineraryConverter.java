package app.core;

import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * Produces a NotificationCompat.Builder from a context, a builder and an event status.
 */
public interface ItineraryConverter {

	public NotificationCompat.Builder convert(Context context, NotificationCompat.Builder aBuilder, EventStatus aEventStatus);

}
