package de.rendavia.mticket.fragment.ticketlist;

/**
 * Tabs of the ticket list pager (twin of app.core.ValidityState). The int values 0 to 2 are what
 * arguments and preferences store.
 */
public enum TicketListTabId {
    VALID(0),
    CREDIT(1),
    EXPIRED(2);

    private final int value;

    TicketListTabId(int value) {
        this.value = value;
    }

    public int toInt() {
        return value;
    }

    /**
     * Returns null for a value no tab has.
     */
    public static TicketListTabId fromInt(int value) {
        for (TicketListTabId tab : values()) {
            if (tab.value == value) {
                return tab;
            }
        }
        return null;
    }
}
