package de.rendavia.mticket.model.ticket;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Content "countup_security_method": a text counting up from the begin of the ticket state; blinking shows it blinking. schemata maps a
 * threshold in seconds to a format ("%HH%:%mm%:%ss%"), schemata_default applies above all thresholds.
 */
public class TicketHeaderContentCountUp extends TicketHeaderContentText {
    private Map<String, String> schemata;
    @SerializedName("schemata_default")
    private String schemataDefault;
    private boolean blinking;

    public TicketHeaderContentCountUp() {
        super("countup_security_method");
    }

    public Map<String, String> getSchemata() {
        return schemata;
    }

    public String getSchemataDefault() {
        return schemataDefault;
    }

    public boolean isBlinking() {
        return blinking;
    }
}
