/*
 * Holds the per-state header layouts that Gson fills from the header JSON. Each getter returns its
 * field unchanged, which may be null when the JSON lacks that key, and isEmpty reports whether any
 * layout arrived at all.
 */
package de.rendavia.mticket.model.ticket;

import com.google.gson.annotations.SerializedName;

/**
 * Ticket header made of one row layout per ticket state; the state layouts are merged onto the
 * global one (TicketHeader2LayoutMerger).
 */
public class TicketHeader2 extends BaseTicketHeader {

    private TicketHeaderLayout global;
    private TicketHeaderLayout valid;
    private TicketHeaderLayout warn;
    private TicketHeaderLayout future;
    private TicketHeaderLayout invalid;

    /**
     * The JSON uses snake_case keys for the two return-trip states, so these fields need explicit
     * names; the other five fields match their JSON keys as they are.
     */
    @SerializedName("return_trip_activation_pending")
    private TicketHeaderLayout returnTripActivationPending;

    @SerializedName("return_trip_valid")
    private TicketHeaderLayout returnTripValid;

    public TicketHeaderLayout getGlobalHeaderLayout() {
        return global;
    }

    public TicketHeaderLayout getValidHeaderLayout() {
        return valid;
    }

    public TicketHeaderLayout getWarnHeaderLayout() {
        return warn;
    }

    public TicketHeaderLayout getFutureHeaderLayout() {
        return future;
    }

    public TicketHeaderLayout getInvalidHeaderLayout() {
        return invalid;
    }

    public TicketHeaderLayout getReturnTripActivationPendingLayout() {
        return returnTripActivationPending;
    }

    public TicketHeaderLayout getReturnTripValidLayout() {
        return returnTripValid;
    }

    /**
     * True only when all seven layouts are null, e.g. a header JSON with none of the state keys; a
     * single valid layout makes it false.
     */
    @Override
    public boolean isEmpty() {
        return global == null && valid == null && warn == null && future == null && invalid == null
                && returnTripActivationPending == null && returnTripValid == null;
    }
}
