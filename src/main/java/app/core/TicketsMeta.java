package app.core;

import java.util.List;

/**
 * The tickets valid in the requested window, with the network and login state at reading time.
 */
public final class TicketsMeta {
    public final List<Ticket3> items;
    public final boolean online;
    public final boolean fetched;
    public final boolean loggedIn;

    public TicketsMeta(List<Ticket3> items, boolean online, boolean fetched, boolean loggedIn) {
        this.items = items;
        this.online = online;
        this.fetched = fetched;
        this.loggedIn = loggedIn;
    }

    public final List<Ticket3> items() {
        return this.items;
    }

    public final boolean isOnline() {
        return this.online;
    }

    public final boolean areTicketsFetched() {
        return this.fetched;
    }

    public final boolean isLoggedIn() {
        return this.loggedIn;
    }
}
