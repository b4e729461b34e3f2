/*
 * Builds a TicketActivityHandler through the static create method, which returns a
 * TicketComponentImpl wired with the ticket host, context, time provider, zone and barcode loader.
 */
package app.core;

import android.content.Context;

import java.time.ZoneId;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;

public abstract class MediaFactory {

	public static final TicketActivityFactory factory = new TicketActivityFactory();

	public static final class TicketActivityFactory {

        @JvmStatic
		public static TicketActivityHandler create(
			Context context,
			BarcodeLoader barcodeLoader,
			TicketHost ticketHost,
			TimeProvider timeProvider,
			ZoneId zoneId
		) {
			// Only context is null-checked; the other four arguments are passed on unchecked.
			Intrinsics.checkNotNullParameter(context, "context");
			new TicketComponentFactory.ComponentBuilder();
			return new TicketComponentFactory.TicketComponentImpl(
				ticketHost,
				context,
				timeProvider,
				zoneId,
				barcodeLoader
			);
		}
	};
}
