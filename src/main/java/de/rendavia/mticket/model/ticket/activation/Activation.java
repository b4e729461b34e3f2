/*
 * Wraps an optional return-trip offer, which Gson reads from and writes to the JSON key
 * return_trip. Two activations are equal when their offers are equal, including when both are
 * null.
 */
package de.rendavia.mticket.model.ticket.activation;

import com.google.gson.annotations.SerializedName;

import app.core.TicketOffer;

import java.util.Objects;

public class Activation {

    @SerializedName("return_trip")
    private TicketOffer returnTrip;

    public Activation() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof, so an instance of a subclass can equal an Activation.
        if (!(o instanceof Activation)) return false;
        Activation that = (Activation) o;
        return Objects.equals(returnTrip, that.returnTrip);
    }

    public TicketOffer getReturnTrip() {
        return returnTrip;
    }

    public boolean hasReturnTrip() {
        // A return trip counts as present only when an offer object is set.
        return this.returnTrip != null;
    }

    @Override
    public int hashCode() {
        // A null offer hashes to 0, matching equals, which treats two null offers as equal.
        return returnTrip != null ? returnTrip.hashCode() : 0;
    }

    public void setReturnTrip(TicketOffer returnTrip) {
        this.returnTrip = returnTrip;
    }
}
