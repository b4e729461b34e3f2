package app.core;

/**
 * Groups a state store, a location source and an enabled flag for one consumer.
 */
public interface TicketStatusSource {
    StateStore getStateStore();
    LocationSource getLocationSource();
    boolean isEnabled();
}
