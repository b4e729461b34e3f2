package de.rendavia.mticket.model.ticket;

import com.google.gson.annotations.SerializedName;

/**
 * The header of a ticket template (Gson model): its type, the seconds before the end from which
 * the ticket shows as warn, and the sections per ticket state in the subclass.
 */
public abstract class BaseTicketHeader {

    private String type = "";

    @SerializedName("warn_time")
    private int warnTime = 120;

    public String getType() {
        return type;
    }

    public int getWarnTime() {
        return warnTime;
    }

    /**
     * True when the header has no section at all.
     */
    public abstract boolean isEmpty();
}
