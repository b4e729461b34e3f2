package de.rendavia.mticket.model.ticket;

import com.google.gson.annotations.SerializedName;

/**
 * Ticket header made of one compilation (background, left, top, bottom, right) per ticket state;
 * the state compilations are merged onto the global one.
 */
public class TicketHeader extends BaseTicketHeader {

    private TicketHeaderCompilation global;
    private TicketHeaderCompilation valid;
    private TicketHeaderCompilation warn;
    private TicketHeaderCompilation future;
    private TicketHeaderCompilation invalid;

    @SerializedName("return_trip_activation_pending")
    private TicketHeaderCompilation returnTripActivationPending;

    @SerializedName("return_trip_valid")
    private TicketHeaderCompilation returnTripValid;

    /**
     * Header height in dp, 50 unless set; fixed marks a header the ticket pages are laid under;
     * cell_unit is the grid unit in dp.
     */
    private int height = 50;
    private boolean fixed;

    @SerializedName("cell_unit")
    private int cellUnit;

    public TicketHeaderCompilation getGlobalCompilation() {
        return global;
    }

    public void setGlobalCompilation(TicketHeaderCompilation global) {
        this.global = global;
    }

    public TicketHeaderCompilation getValidCompilation() {
        return valid;
    }

    public TicketHeaderCompilation getWarnCompilation() {
        return warn;
    }

    public void setWarnCompilation(TicketHeaderCompilation warn) {
        this.warn = warn;
    }

    public TicketHeaderCompilation getFutureCompilation() {
        return future;
    }

    public void setFutureCompilation(TicketHeaderCompilation future) {
        this.future = future;
    }

    public TicketHeaderCompilation getInvalidCompilation() {
        return invalid;
    }

    public int getHeight() {
        return height;
    }

    public boolean isFixed() {
        return fixed;
    }

    public int getCellUnit() {
        return cellUnit;
    }

    @Override
    public boolean isEmpty() {
        return global == null && valid == null && warn == null && future == null && invalid == null
                && returnTripActivationPending == null && returnTripValid == null;
    }
}
