package de.rendavia.mticket.model.seasonticket;

/**
 * A season ticket stored in the customer storage: its storage key and its configuration.
 */
public class SeasonTicket {
    private String guid;
    private SeasonTicketConfig config;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public SeasonTicketConfig getConfig() {
        return config;
    }

    public void setConfig(SeasonTicketConfig config) {
        this.config = config;
    }
}
