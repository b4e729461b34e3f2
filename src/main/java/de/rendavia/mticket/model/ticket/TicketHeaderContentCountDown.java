package de.rendavia.mticket.model.ticket;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Content "countdown_security_method": a text counting down to the end of the ticket state. schemata maps a
 * threshold in seconds to a format ("%HH%:%mm%:%ss%"), schemata_default applies above all thresholds.
 */
public class TicketHeaderContentCountDown extends TicketHeaderContentText {
    private Map<String, String> schemata;
    @SerializedName("schemata_default")
    private String schemataDefault;

    public TicketHeaderContentCountDown() {
        super("countdown_security_method");
    }

    public Map<String, String> getSchemata() {
        return schemata;
    }

    public String getSchemataDefault() {
        return schemataDefault;
    }
}
