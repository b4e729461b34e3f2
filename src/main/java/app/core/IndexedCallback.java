/*
 * A trip click handler whose kind selects the action; every kind, through the default branch,
 * treats target as a TicketListFragment2 and opens a TripListFragment for the clicked trip in that
 * fragment's parent.
 */
package app.core;

import android.os.Bundle;

public final class IndexedCallback implements TripClickHandler {
    public final int kind;
    public final Object target;

    public IndexedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Opens the trip list of the clicked trip in the ticket tabs' parent, as the dashboard does.
     */
    @Override
    public final void onTripClick(long tripId) {
        switch (this.kind) {
            default:
                TicketListFragment2 fragment = (TicketListFragment2) this.target;
                Bundle bundle = new Bundle();
                // The trip id is passed in the new fragment's arguments under
                // TRIP_DATABASE_ID_KEY.
                bundle.putLong("TRIP_DATABASE_ID_KEY", tripId);
                TripListFragment tripListFragment = new TripListFragment();
                tripListFragment.setArguments(bundle);
                ((TicketListFragment3) fragment.getParentFragment()).showFragment(tripListFragment, "TRIP_FRAGMENT_TAG");
                return;
        }
    }
}
