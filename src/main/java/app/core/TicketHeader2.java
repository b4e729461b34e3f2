/*
 * Gson model of a ticket header: a global layout, one layout per ticket state (valid, warn,
 * future, invalid and the two return-trip states) and the warn time, with the snake_case JSON keys
 * mapped by SerializedName.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

/**
 * Ticket header made of one row layout per ticket state; the state layouts are merged onto the
 * global one.
 */
public class TicketHeader2 implements WarnTimeSource {

    /**
     * Each of these layouts stays null when its key is absent from the JSON.
     */
    private TicketHeaderLayout global;
    private TicketHeaderLayout valid;
    private TicketHeaderLayout warn;
    private TicketHeaderLayout future;
    private TicketHeaderLayout invalid;

    @SerializedName("return_trip_activation_pending")
    private TicketHeaderLayout returnTripActivationPending;

    @SerializedName("return_trip_valid")
    private TicketHeaderLayout returnTripValid;

    /**
     * Stays 120 when the JSON lacks warn_time: Gson builds the object through the implicit default
     * constructor, which runs this initializer, and leaves absent keys untouched.
     */
    @SerializedName("warn_time")
    private int warnTime = 120;

    public final TicketHeaderLayout getGlobal() {
        return global;
    }

    public final TicketHeaderLayout getValid() {
        return valid;
    }

    public final TicketHeaderLayout getWarn() {
        return warn;
    }

    public final TicketHeaderLayout getFuture() {
        return future;
    }

    public final TicketHeaderLayout getInvalid() {
        return invalid;
    }

    public final TicketHeaderLayout getReturnTripActivationPending() {
        return returnTripActivationPending;
    }

    public final TicketHeaderLayout getReturnTripValid() {
        return returnTripValid;
    }

    @Override
    public final int getWarnTime() {
        return warnTime;
    }
}
