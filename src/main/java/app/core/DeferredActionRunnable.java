package app.core;

import android.content.Intent;

public final class DeferredActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * kind 0 expects a TicketListFragment3 target. Any other kind expects a
     * TicketListFragment2, and a mismatch throws ClassCastException.
     */
    @Override
    public final void run() {
        int currentKind = this.kind;
        Object obj = this.target;
        switch (currentKind) {
            case 0:
                TicketListFragment3 ticketListFragment3 = (TicketListFragment3) obj;
                // Children are reset before the next refresh is scheduled.
                ticketListFragment3.reloadChildren();
                ticketListFragment3.scheduleNextRefresh();
                break;
            default:
                androidx.fragment.app.Fragment fragment = (TicketListFragment2) obj;
                int defaultMode = TicketListFragment2.DEFAULT_INDEX;
                fragment.getClass();
                Intent intent;
                // Without a journey planner intent for the current backend, nothing is launched.
                intent = LibraryInternal.getJourneyPlannerIntent();
                if (intent != null) {
                    fragment.startActivity(intent);
                }
                break;
        }
    }
}
