/*
 * Click handler that opens the journey planner from the ticket list when the current backend
 * allows it, passing along that backend's identifier.
 */
package app.core;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

public final class TicketListClickListener implements View.OnClickListener {

    public final TicketListFragment3 fragment;

    public TicketListClickListener(TicketListFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = TicketListFragment3.DEFAULT_TAB;
        fragment.getClass();
        if (BackendRegistry.getCurrentBackend().hasJumpToJourneyPlannerOnPurchaseList()) {
            // If the backend lacks the feature or this intent is null, the click does nothing.
            Intent journeyPlannerIntent = LibraryInternal.getJourneyPlannerIntent();
            if (journeyPlannerIntent != null) {
                // Copies the intent, so the extra is added only to this launch and not to the
                // intent returned by LibraryInternal.
                Intent intent = new Intent(journeyPlannerIntent);
                intent.putExtra("de.rendavia.mticket.TickeosLibrary.BACKEND", BackendRegistry.getCurrentBackend().getIdentifier());
                try {
                    fragment.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // A missing target activity is logged and swallowed, so the click cannot crash
                    // the screen.
                    Logger2.error("TicketListPagerFragment", e);
                }
            }
        }
    }
}
