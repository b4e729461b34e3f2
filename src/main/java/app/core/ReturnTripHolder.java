/*
 * Gson-mapped holder for an optional return-trip offer built from a ticket activation response.
 * create converts the response's return trip through TicketOffer.fromResponse with the given
 * timestamp. Equality and hash depend only on that offer, and a null offer hashes to 0.
 */
package app.core;

import com.google.gson.annotations.SerializedName;
import java.time.Instant;
import java.util.Objects;

public class ReturnTripHolder {
	
	@SerializedName("return_trip")
	private TicketOffer returnTrip;
	
	public static ReturnTripHolder create(TicketActivationDto response, Instant timestamp) {
		ReturnTripHolder holder = new ReturnTripHolder();
		TicketOffer offer = TicketOffer.fromResponse(response.getReturnTrip(), timestamp);
		holder.returnTrip = offer;
		return holder;
	}
	
	public final TicketOffer getReturnTrip() {
		return returnTrip;
	}
	
	/**
	 * Null means no return trip was set.
	 */
	public final boolean hasReturnTrip() {
		return returnTrip != null;
	}
	
	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof ReturnTripHolder)) return false;
		ReturnTripHolder holder = (ReturnTripHolder) o;
		return Objects.equals(returnTrip, holder.returnTrip);
	}
	
	@Override
	public final int hashCode() {
		return returnTrip != null ? returnTrip.hashCode() : 0;
	}
}
