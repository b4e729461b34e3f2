package app.core;

/**
 * Ticket validity sections read from JSON; any section may be null when absent.
 */
public class TicketHeader implements WarnTimeSource {

    /**
     * Empty rather than null when no type is set, so toString never prints null for it.
     */
    private String type = "";

    /**
     * Unlike the other sections, this has no explicit initializer, but it is still null until set.
     */
    private TicketValidity global;
    private TicketValidity valid = null;
    private TicketValidity warn = null;
    private TicketValidity future = null;
    private TicketValidity invalid = null;

    /**
     * JSON uses snake_case names for these fields.
     */
    @JsonField("return_trip_activation_pending")
    private TicketValidity returnTripActivationPending = null;

    @JsonField("return_trip_valid")
    private TicketValidity returnTripValid = null;

    /**
     * Defaults to 120 and keeps that only if deserialization leaves it unset.
     */
    @JsonField("warn_time")
    private int warnTime = 120;

    public final TicketValidity getGlobal() {
        return global;
    }

    public final TicketValidity getValid() {
        return valid;
    }

    public final TicketValidity getWarn() {
        return warn;
    }

    public final TicketValidity getFuture() {
        return future;
    }

    public final TicketValidity getInvalid() {
        return invalid;
    }

    public final TicketValidity getReturnTripActivationPending() {
        return returnTripActivationPending;
    }

    public final TicketValidity getReturnTripValid() {
        return returnTripValid;
    }

    @Override
    public final int getWarnTime() {
        return warnTime;
    }

    @Override
    public final String toString() {
        // The label reads TicketHeader2, not the class name.
        return "TicketHeader2{" +
                "type='" + type + '\'' +
                ", global=" + global +
                ", valid=" + valid +
                ", warn=" + warn +
                ", future=" + future +
                ", invalid=" + invalid +
                ", returnTripActivationPending=" + returnTripActivationPending +
                ", returnTripValid=" + returnTripValid +
                ", warnTime=" + warnTime +
                '}';
    }
}
