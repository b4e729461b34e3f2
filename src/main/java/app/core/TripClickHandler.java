/*
 * Receives the id of a tapped trip as a long.
 */
package app.core;

public interface TripClickHandler {
    void onTripClick(long tripId);
}
