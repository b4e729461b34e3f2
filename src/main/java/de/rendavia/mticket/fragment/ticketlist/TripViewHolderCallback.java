package de.rendavia.mticket.fragment.ticketlist;

/**
 * Host hook for a tap on a trip row: opens the trip with the given database id.
 */
public interface TripViewHolderCallback {

    void onTripClicked(long tripDatabaseId);
}
